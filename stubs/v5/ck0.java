package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a response owner (d: its
 * handler registry) (a plain holder for app/transform).
 */
public class ck0 {
    public sf0 d;
}
