/*
 * One adapter implements many callback interfaces, holding a single target object and an int kind
 * that together decide what each callback does. Most methods cast target to the type they need, so
 * the constructor and kind used must match the callbacks later invoked, or a ClassCastException
 * follows. Only kind 17 creates a CountDownLatch of count one: b, j and e count it down and zza_3
 * waits on it, so a waiting thread resumes on whichever of result, completion or error arrives
 * first. The Resources constructor serves transcode.
 */
package app.transform;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import j6.m_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import m5.j_2;

import org.json.JSONObject;

import u4.k2_2;
import u4.p_2;

import com.bumptech.glide.load.Options;

import v4.w_2;

import v5.a50;
import v5.az0;
import v5.cf0;
import v5.ck0;
import v5.cl0;
import v5.dn;
import v5.et1;
import v5.fp0;
import v5.gh1;
import v5.jh1;
import v5.kp;
import v5.lj0;
import v5.lm1;
import v5.lt1;
import v5.me1;
import v5.mm0;
import v5.nl;
import v5.nm;
import v5.od1;
import v5.p61;
import v5.pn0;
import v5.q50;
import v5.ql;
import v5.qn0;
import v5.qp;
import v5.rn;
import v5.s61;
import v5.sf0;
import v5.uf0;
import v5.vd1;
import v5.vg1;
import v5.vm1;
import v5.wd1;
import v5.xe1;
import v5.xg1;
import v5.ye1;

import x5.i_2;

import com.bumptech.glide.load.engine.Resource;

import s4.a_2;

import t4.e_2;

public class CallbackAdapter implements
        ResourceTranscoder,
        a_2,
        et1,
        vg1,
        pn0,
        nm,
        e_2,
        s61,
        od1,
        wd1,
        j_2,
        m_2 {
    /**
     * Not final; the int-only constructor leaves it null unless kind is 17.
     */
    public Object target;
    /**
     * Chooses the branch taken in d_5, zza_3, g and v; the other methods ignore it.
     */
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackAdapter(Resources resources) {
        kind = 0;
        target = resources;
    }

    public CallbackAdapter(int kind) {
        this.kind = kind;

        // Callers that use the latch methods b, j, e or the default branch of zza_3 must pass kind
        // 17 here, because other kinds leave target null.
        if (kind != 17) {
            return;
        }
        target = new CountDownLatch(1);
    }

    /**
     * c, a and f are all synchronized on this adapter, so calls forwarded to the target listener
     * never interleave; a null target makes each of them do nothing.
     */
    @Override
    public synchronized void c() {
        e_2 listener =
                (e_2) target;
        if (listener != null) {
            listener.c();
        }
    }

    @Override
    public Object d_4(Object obj) {
            // For each entry in response.b.d, the handler registered under entry.a in registry.r
            // gets entry.b as it is. Otherwise, a handler in registry.s gets that JSON flattened
            // into a string map. Entries with no handler are skipped, and the same response object
            // is returned.
            ck0 owner = (ck0) target;

            ye1 response = (ye1) obj;

            sf0 registry = owner.d;

        // Fails fast with NullPointerException if the owner has no registry, before any entry is
        // dispatched.
        Objects.requireNonNull(registry);
        for (xe1 entry : response.b.d) {

            // registry.r is checked before registry.s, so a key present in both goes only to the r
            // handler.
            if (registry.r.containsKey(
                    entry.a)) {
                registry.r.get(entry.a).a(entry.b);
            } else if (registry.s.containsKey(
                    entry.a)) {
                uf0 mapHandler = registry.s.get(entry.a);
                JSONObject payload =
                        entry.b;
                HashMap<String, String> values = new HashMap<>();
                // optString turns each value into its string form, so numbers and nested objects
                // reach the handler as text.
                Iterator<String> keys = payload.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value =
                            payload.optString(key);
                    if (value != null) {
                        values.put(key, value);
                    }
                }
                mapHandler.a(values);
            }
        }
        return response;
    }

    @Override
    public void k(Object clientObject, Object wrapper) {

        // Builds the Parcel by hand in a fixed order: interface token, a 1 marking a non-null
        // request, the request body, then a callback binder wrapping completion. It is sent as
        // transaction code 1.
        try {
            x5.c_2 client = (x5.c_2) clientObject;
            j6.j_2 completion =
                    (j6.j_2) wrapper;
            x5.e_2 proxy = (x5.e_2) client.v();
            h5.c_2 request =
                    new h5.c_2(null, null);
            i_2 callback = new i_2(completion);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.r);
            // The 1 written before the parcelable is the usual present-object flag the receiving
            // side reads before unparceling.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                proxy.q.transact(1, data, reply, 0);
                // readException rethrows any exception the remote side wrote into the reply.
                reply.readException();
            } finally {
                // Both parcels are recycled in finally, even when transact or readException
                // throws.
                data.recycle();
                reply.recycle();
            }
        } catch (RemoteException remoteException) {
            // RemoteException leaves unwrapped even though k does not declare it.
            throw rethrowUnchecked(remoteException);
        }
    }


    @Override
    public void d_5(Object data) {

        // kinds 6, 11 and 12 pass target into a method of data. Any other kind treats target as an
        // entry and hands its q and r to data.b.
        switch (this.kind) {
            case 6:
                lj0 listener = (lj0) target;
                ((mm0) data).h(listener);
                return;
            case 11:
                nl item = (nl) this.target;
                ((ql) data).g4(item);
                return;
            case 12:
                k2_2 settings = (k2_2) this.target;
                ((a50) data).s(settings);
                return;

            default:
                xg1 entry = (xg1) target;
                jh1 handler = (jh1) data;
                gh1 key = (gh1) entry.q;
                String value = entry.r;
                handler.b(key, value);
        }
    }

    @Override
    public synchronized void a() {
        e_2 listener =
                (e_2) target;
        if (listener != null) {
            listener.a();
        }
    }

    @Override
    public void zza_3() {

        try {
            // kind 10 clears target's x under target's own lock, the same lock g holds when
            // setting it. Every other kind blocks until the latch reaches zero.
            switch (this.kind) {
                case 10:
                    synchronized (((p61) this.target)) {
                        ((p61) this.target).x = null;
                    }
                    break;
                default:
                    ((CountDownLatch) this.target).await();
                    break;
            }
        } catch (InterruptedException interrupted) {
            // InterruptedException leaves as is, although the method does not declare it.
            throw rethrowUnchecked(interrupted);
        }
    }


    /**
     * b, j and e each count the same latch down once; with a count of one the first call releases
     * zza_3, and later calls have no further effect.
     */
    @Override
    public void b(Object result) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void j() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public synchronized void f(View view) {
        e_2 listener =
                (e_2) target;
        if (listener != null) {
            listener.f(view);
        }
    }

    @Override
    public void e(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Delegates straight to the target's b with the given request.
     */
    @Override
    public cl0 h(vd1 request) {
        return ((me1) target).b(request);
    }

    @Override
    public void g(Object data) {
        // kind 4 removes target from the static q50.l. kind 8 passes a new object built from the
        // response and 10 to the target's c. Other kinds store data as target's x and call its b
        // under target's lock, so zza_3 cannot clear x between the two steps.
        switch (this.kind) {
            case 4:
                q50.l.remove(
                        (lt1) target);
                return;
            case 8:
                ye1 response = (ye1) data;
                qn0 json = ((az0) target).c;

                Objects.requireNonNull(json);
                json.L0(new cf0(response, 10));
                return;
            default:
                fp0 loaded = (fp0) data;
                synchronized ((p61) target) {
                    ((p61) target).x = loaded;
                    ((p61) target).x.b();
                }
                return;
        }
    }

    @Override
    public void v(Throwable error) {
        // Only kind 4 reacts to failure, with the same removal g makes on success, so that target
        // leaves q50.l either way.
        if (this.kind == 4) {
            q50.l.remove(
                    (lt1) target);
        }
    }

    @Override
    public void q(rn receiver) {
        receiver.n((dn) target);
    }

    /**
     * Uses the Resources from the one-argument constructor to wrap the incoming bitmap resource in
     * a lazily created drawable resource.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        Resources resources = (Resources) target;
        return LazyBitmapDrawableResource.obtain(resources, resource);
    }

    /**
     * A non-empty event.b is copied into tracker.a only when the flag qp.i8 reads false. event.a
     * then picks the action: 8152, 8153 and 8155 each report a named event, 8157 resets tracker's
     * a, b and e, and 8160 to 8162 report a failure with the code as its error parameter, so 8161
     * gives error=8161. Other codes do nothing.
     */
    public void l(vm1 message) {
        w_2 tracker = (w_2) this.target;
        Objects.requireNonNull(tracker);
        lm1 event = (lm1) message;
        if (!TextUtils.isEmpty(event.b)) {
            kp flag = qp.i8;
            if (!((Boolean)
                    p_2.d.c.a(
                            flag))) {
                tracker.a = event.b;
            }
        }
        switch (event.a) {
            case 8152:
                tracker.a("onLMDOverlayOpened");
                break;
            case 8153:
                tracker.a("onLMDOverlayClicked");
                break;
            case 8155:
                tracker.a("onLMDOverlayClose");
                break;
            case 8157:
                tracker.a = null;
                tracker.b = null;
                tracker.e = false;
                break;
            default:
                break;
            case 8160:
            case 8161:
            case 8162:
                HashMap<String, String> params = new HashMap<>();
                params.put("error", String.valueOf(event.a));
                tracker.b("onLMDOverlayFailedToOpen", params);
                break;
        }
    }

    /**
     * Because of erasure, T is inferred as RuntimeException at each call site, so a checked
     * exception escapes undeclared. The return type lets callers write throw, which never
     * completes because this method always throws.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
