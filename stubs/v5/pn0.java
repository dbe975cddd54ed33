package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a consumer (an interface for
 * app/transform).
 */
public interface pn0 {
    void d_5(Object data);
}
