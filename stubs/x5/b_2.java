package x5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a constant (a plain holder for
 * app/transform).
 */
public class b_2 {
    public static int a;
}
