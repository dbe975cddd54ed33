package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an engine (an interface for
 * app/transform).
 */
public interface fy {
    void f();
}
