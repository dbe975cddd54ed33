package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: an entry handler (an interface
 * for app/transform).
 */
public interface jh1 {
    void b(gh1 key, String value);
}
