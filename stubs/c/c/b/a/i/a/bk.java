// Stand-in for the ads' main-thread handler.
package c.c.b.a.i.a;

import android.os.Handler;
import android.os.Looper;

public class bk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
