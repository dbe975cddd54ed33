package v5;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a blocking wait and a receiver
 * (an interface for app/transform).
 */
public interface nm {
    void zza_3();
    void q(rn receiver);
}
