// Stand-in for the play services' games entry point (no games server here): the leaderboards
// client for an activity and account.
package c.c.b.a.h;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class c_2 {
    /**
     * The activity is ignored here.
     */
    public static d a(Activity activity, GoogleSignInAccount account) {
        return new c.c.b.a.i.h.e(account);
    }
}
