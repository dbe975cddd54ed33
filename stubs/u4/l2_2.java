package u4;

import android.os.RemoteException;

import v5.ez;

/** Stand-in for the Google Mobile Ads SDK, which no registry serves: the initialization service. */
public class l2_2 {
    public l2_2(m2_2 manager) { }

    public void S2(l2_2 listener) throws RemoteException { }
    public void f2(ez adapter) throws RemoteException { }
}
