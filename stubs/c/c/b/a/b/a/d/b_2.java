// Stand-in for the play services' sign-in result: account c, status b.
package c.c.b.a.b.a.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class b_2 {
    public final GoogleSignInAccount c;
    public final Status b;

    public b_2(GoogleSignInAccount account, Status status) {
        c = account;
        b = status;
    }
}
