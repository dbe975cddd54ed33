package ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a load error. */
public class LoadAdError {
}
