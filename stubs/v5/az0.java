package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a response target (a plain
 * holder for app/transform).
 */
public class az0 {
    public qn0 c;
}
