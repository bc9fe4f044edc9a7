// Stand-in for the play services' sign-in client: d() is the 1-based way of signing in, and here
// the only one is the plain sign-in intent.
package c.c.b.a.b.a.d;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a_2 {
    public final Context a;
    public final GoogleSignInOptions c_4;

    public a_2(Context context, GoogleSignInOptions options) {
        a = context;
        c_4 = options;
    }

    /**
     * Always 2 here, whereas the real client picks by what the device offers.
     */
    public int d() {
        return 2;
    }
}
