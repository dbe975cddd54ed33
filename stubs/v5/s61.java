package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a success listener (an
 * interface for app/transform).
 */
public interface s61 {
    void b(Object result);
}
