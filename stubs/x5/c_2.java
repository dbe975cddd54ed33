package x5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a client (an interface for
 * app/transform).
 */
public interface c_2 {
    Object v();
}
