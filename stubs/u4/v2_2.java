package u4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: the loader service: a load
 * hands the builder's listener a placeholder ad on the main looper.
 */
public class v2_2 {
    public final f0_2 a;

    public v2_2(f0_2 builder) { a = builder; }

    public void A0(Object request) throws RemoteException {
        b5.b_2.c_2 listener = a.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(new b5.b_2()));
        }
    }

    public void loadAd(Object request) throws RemoteException { A0(request); }
}
