package adsdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the background executor. */
public class ThreadPools {
    public static final Executor executor = Executors.newSingleThreadExecutor();
}
