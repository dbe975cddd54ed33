package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an item (a plain holder for
 * app/transform).
 */
public class nl {
}
