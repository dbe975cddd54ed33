package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a value (a plain holder for
 * app/transform).
 */
public class de0 {
}
