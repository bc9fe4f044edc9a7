// Stand-in for the native ad loader handle: context a, loader b.
package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.i.a.kk2;

public class d {
    public final Context a;
    public final kk2 b;

    public d(Context context, kk2 loader) {
        a = context;
        b = loader;
    }
}
