package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a cancel listener (an
 * interface for app/transform).
 */
public interface od1 {
    void j();
}
