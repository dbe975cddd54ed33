package u4;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad listener wrapper. */
public class n3_2 {
    public n3_2(n4.c_2 listener) { }
}
