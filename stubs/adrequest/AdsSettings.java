package adrequest;

import adsdk.FeatureFlags;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the settings; every flag reads
 * false.
 */
public class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();
    public final FeatureFlags flags = new FeatureFlags();
}
