package adrequest;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad request. */
public class AdRequest {
    public AdRequest(AdRequestBuilder builder) { }
}
