// Stand-in for the native ad loader's factory (no ad server here): b() answers the loader builder.
package c.c.b.a.i.a;

import android.content.Context;

public class rj2 {
    public final String adUnitId;

    public rj2(lj2 manager, Context context, String adUnitId, ta options) {
        this.adUnitId = adUnitId;
    }

    public kk2 b(Context context, boolean unused) {
        return new kk2(adUnitId);
    }
}
