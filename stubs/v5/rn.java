package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a receiver (an interface for
 * app/transform).
 */
public interface rn {
    void n(dn value);
}
