package adtasks;

import ads.NativeAdLoader;
import adrequest.AdRequest;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: a background load task (the
 * flags never choose it).
 */
public class AdLoadTask implements Runnable {
    public AdLoadTask(NativeAdLoader loader, AdRequest request, int kind) { }

    @Override
    public void run() { }
}
