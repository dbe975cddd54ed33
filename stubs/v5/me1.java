package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a request handler (an
 * interface for app/transform).
 */
public interface me1 {
    cl0 b(vd1 request);
}
