package ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: an ad loader. */
public class AdLoader {
    public boolean isLoading() { return false; }
}
