package s4;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the initialization status. */
public interface a_2 {
}
