package n4;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad listener. */
public class c_2 {
    public void c(j_2 error) { }
}
