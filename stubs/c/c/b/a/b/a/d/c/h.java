// Stand-in for the play services' sign-in intents (no sign-in service here): a plain Intent.
package c.c.b.a.b.a.d.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class h {
    public static final c.c.b.a.d.o.a_2 a = new c.c.b.a.d.o.a_2("SignIn");

    /**
     * The options are ignored here; the real call builds its intent from them.
     */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }
}
