// Stand-in for the ads' native ad (no ad server here): a headline, a body and a call to action;
// no advertiser, price, store, rating, media or icon. a.destroy() releases it.
package c.c.b.a.i.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

/**
 * Advertiser, price, store, rating, media and icon always give null here, whereas a served native
 * ad can fill them.
 */
public class a5 extends c.c.b.a.a.u.k {
    public final Engine a = new Engine();
    public final Icon c_4 = null;
    public final String headline;
    public final String body;
    public final String callToAction;

    public a5(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public Object e() {
        return null;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    public static class Engine {
        public boolean destroyed;

        public void destroy() throws RemoteException {
            destroyed = true;
        }
    }

    public static class Icon {
        public Drawable b;
    }
}
