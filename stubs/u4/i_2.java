package u4;

import android.content.Context;

import v5.ez;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the ad loader builder factory.
 */
public class i_2 {
    public i_2(m_2 client, Context context, String adUnitId, ez adapter) { }

    public f0_2 d(Context context, boolean flag) { return new w2_2(); }
}
