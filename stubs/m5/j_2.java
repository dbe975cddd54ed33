package m5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a request handler (an
 * interface for app/transform).
 */
public interface j_2 {
    v5.cl0 h(v5.vd1 request);
}
