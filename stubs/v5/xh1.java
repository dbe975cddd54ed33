package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a report (an interface for
 * app/transform).
 */
public interface xh1 {
    void N(boolean done);
    Object i();
}
