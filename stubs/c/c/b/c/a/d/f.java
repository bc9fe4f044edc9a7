// Stand-in for the in-app review library's logger, writing through android.util.Log.
package c.c.b.c.a.d;

import android.util.Log;

public class f {
    public final String tag;

    public f(String tag) {
        this.tag = tag;
    }

    public void b(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }
}
