package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a key (a plain holder for
 * app/transform).
 */
public class gh1 {
}
