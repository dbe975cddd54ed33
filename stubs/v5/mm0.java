package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a listener target (an
 * interface for app/transform).
 */
public interface mm0 {
    void h(lj0 listener);
}
