package adsdk;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: switches and flags; each reads
 * false.
 */
public class FeatureFlags {
    public static final FeatureFlags loadOnExecutor = new FeatureFlags();

    public Object get() { return false; }
    public Object get(ConfigKey key) { return false; }
}
