// Stand-in for the play services' entry points used here: ads initialisation (no ad server here)
// and the signed-in account (no sign-in service here). Nothing in the app signs in: only a
// test's own call to signIn sets the account.
package b.t;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class a_2 {
    private static GoogleSignInAccount account;

    public static GoogleSignInAccount b(Context context) {
        return account;
    }

    public static void signIn(GoogleSignInAccount signedIn) {
        account = signedIn;
    }

    public static void c(Context context, c.c.b.a.a.w.c_2 listener) {
        listener.a(new c.c.b.a.a.w.b_2());
    }
}
