package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a loaded value's owner (a
 * plain holder for app/transform).
 */
public class p61 {
    public fp0 x;
}
