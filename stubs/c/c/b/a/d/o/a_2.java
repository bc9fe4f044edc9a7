// Stand-in for the play services' tagged logger, writing through android.util.Log.
package c.c.b.a.d.o;

import android.util.Log;

public class a_2 {
    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
