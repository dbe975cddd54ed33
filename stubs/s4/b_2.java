package s4;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the initialization listener. */
public interface b_2 {
    void a(a_2 status);
}
