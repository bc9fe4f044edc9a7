// Stand-in for the in-app review manager: its service a and a main-thread handler b.
package c.c.b.c.a.f;

import android.os.Handler;
import android.os.Looper;

public class c_2 {
    public final h a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public c_2(h service) {
        a = service;
    }
}
