// Stand-in for the interstitial ad (no ad server here): e() shows it, which ends at once: the ad
// is no longer loaded and the listener hears n(), closed.
package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.i.a.im2;

public class k {
    public final Context context;
    public final im2 a = new im2();
    public String adUnitId;
    public c_2 listener;

    public k(Context context) {
        this.context = context;
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void e() {
        // Shows nothing: the real interstitial opens a full-screen ad, while this only marks it
        // unloaded and reports the close at once.
        if (a.e == null || !a.e.loaded) {
            return;
        }
        a.e.loaded = false;
        if (listener != null) {
            listener.n();
        }
    }
}
