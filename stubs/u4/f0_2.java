package u4;

import adsdk.NativeAdOptionsParcel;

import android.os.RemoteException;

import v5.bs;
import v5.w10;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the ad loader builder that
 * keeps the native ad listener.
 */
public class f0_2 {
    public b5.b_2.c_2 listener;

    public void b2(w10 listener) throws RemoteException { this.listener = listener.a; }
    public void z0(n3_2 listener) throws RemoteException { }
    public void H0(bs options) throws RemoteException { }
    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException { }
    public v2_2 b() throws RemoteException { return new v2_2(this); }
}
