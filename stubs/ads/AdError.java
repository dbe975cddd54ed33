package ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad error. */
public class AdError {
    public String message;
}
