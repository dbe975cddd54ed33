package j6;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a completion (a plain holder
 * for app/transform).
 */
public class j_2 {
}
