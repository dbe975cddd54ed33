package v5;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: a flag. */
public class kp {
}
