/*
 * Sets up process-wide state when the app starts. The constructor publishes the instance through a
 * static field, and the billingClient field is built at construction with an e_2.h callback whose
 * c() returns a fixed string. onCreate applies the night-mode setting, stores a shared
 * PrefsManager, then runs a one-time initialization guarded by flags on m2_2.b(). getPrefs falls
 * back to a fresh PrefsManager while the shared one is unset, so applyTheme works before onCreate
 * assigns it.
 */
package blaze.fast.notepad.notes.notas;

import android.app.Application;
import android.content.Context;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatDelegate;

import jd.e_2;

import s4.a_2;
import s4.b_2;

import settings.PrefsManager;

import u4.i2_2;
import u4.j2_2;
import u4.l2_2;
import u4.m2_2;
import u4.p_2;

import v5.ar;
import v5.ez;
import v5.o70;
import v5.qp;
import v5.w70;

public class ApplicationClass extends Application {
    public static ApplicationClass instance;

    public static PrefsManager prefsManager;

    /**
     * Returns the shared manager once onCreate has set it. Before that, each call builds a new
     * PrefsManager that is not kept.
     */
    public static PrefsManager getPrefs(Context context) {
        return prefsManager != null ? prefsManager : new PrefsManager(context);
    }

    public static void applyTheme(Context context) {
        boolean dark = getPrefs(context).preferences.getBoolean("d_key", false);
        // A "d_key" of true turns night mode on; false or absent turns it off.
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public ApplicationClass() {
        // Published here so MainActivity can reach billingClient through
        // ApplicationClass.instance.
        instance = this;
    }

    public final e_2 billingClient = new e_2(this, new e_2.h() {
        @Override
        public String c() {
            return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo5BkU3r8pb2Voqf7IDU0YaWj2qgsNQMhCM4mvoTGS2C7sSGrPdev21cq1HPNkiJ2DeyHV4P6iLJmpJ2hYlF1Y7VHCd5q9GFNmgqgHWQnY0HK1QfVRVoHBfTFl/dZnwcCzl6yd6ks0Y5NxjYV5LTN8T0o/rRkA7BwVCOa69DSreeW23yqbhaYRHUArbfYhqI33ZndYpPu4Eh07xA2v3jaKAbltD7tiwdAThpug6j0FFJlZR6tbwNswMkFEhmEJ0006w/2Mm2pMqVBThy1vIABVJK3EFkXDI1JkzlqQAanoATDOAgGolMZsnJ4jbo/1iW9wuxz1WUzERrbkPMEd/4XvQIDAQAB";
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before prefsManager is assigned, so getPrefs builds a throwaway PrefsManager just
        // for this read.
        applyTheme(getApplicationContext());

        prefsManager = new PrefsManager(this);

        b_2 onInitializationCompleteListener =
                new b_2() {
                    // Does nothing when called. It exists only to be queued and handed to the flow
                    // below.
                    @Override
                    public void a(a_2 initializationStatus) {

                    }
                };

        // Mobile ads initialization: queue the listener or start initializing once
        m2_2 settingManager = m2_2.b();
        // If c is already set, the listener is only queued in b and onCreate ends. If d is set,
        // a() runs instead. Otherwise c is set, the listener is queued, and only this path reaches
        // the second block.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(onInitializationCompleteListener);
                return;
            }
            if (settingManager.d) {
                settingManager.a();
                return;
            }
            settingManager.c = true;
            settingManager.b.add(onInitializationCompleteListener);
        }
        synchronized (settingManager.e) {
            try {
                settingManager.e(this);
                settingManager.f.S2(new l2_2(settingManager));
                settingManager.f.f2(new ez());
            } catch (RemoteException e) {
                w70.h("MobileAdsSettingManager initialization failed", e);
            }
            qp.c(this);
            // Both branches also need the qp.a8 check. When ar.a holds, the work goes to o70.a;
            // otherwise, when ar.b holds, it goes to o70.b. In every other case
            // settingManager.d(this) runs on the calling thread.
            if ((Boolean) ar.a.e() && (Boolean) p_2.d.c.a(qp.a8)) {
                w70.b("Initializing on bg thread");
                o70.a.execute(new i2_2(settingManager, this, onInitializationCompleteListener));
            } else if ((Boolean) ar.b.e() && (Boolean) p_2.d.c.a(qp.a8)) {
                o70.b.execute(new j2_2(settingManager, this, onInitializationCompleteListener));
            } else {
                w70.b("Initializing on calling thread");
                settingManager.d(this);
            }
        }

    }


}
