package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an item target (an interface
 * for app/transform).
 */
public interface ql {
    void g4(nl item);
}
