package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a listener (a plain holder for
 * app/transform).
 */
public class lj0 {
}
