package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a response poster (an
 * interface for app/transform).
 */
public interface qn0 {
    void L0(cf0 response);
}
