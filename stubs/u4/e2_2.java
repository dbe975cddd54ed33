package u4;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request. */
public class e2_2 {
    public e2_2(d2_2 builder) { }
}
