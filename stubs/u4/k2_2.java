package u4;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: settings (a plain holder for
 * app/transform).
 */
public class k2_2 {
}
