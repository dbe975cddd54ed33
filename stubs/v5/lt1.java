package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a registered listener (a plain
 * holder for app/transform).
 */
public class lt1 {
}
