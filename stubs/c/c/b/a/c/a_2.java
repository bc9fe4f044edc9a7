// Stand-in for the play services' logging and checking helpers, writing through android.util.Log.
package c.c.b.a.c;

import android.util.Log;

import com.google.android.gms.common.api.Status;

public class a_2 {
    public static final String TAG = "Ads";

    public static <T> T l(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void e2(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void i2(String message, Throwable throwable) {
        Log.i(TAG, message, throwable);
    }

    public static void n2(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static c.c.b.a.d.l.b_2 F(Status status) {
        return new c.c.b.a.d.l.b_2(status);
    }
}
