// Stand-in for the play services' leaderboards client (no games server here): b runs a call
// against a local score table and answers a task with its result.
package c.c.b.a.i.h;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;
import java.util.Map;

public class e implements c.c.b.a.h.d {
    /** The stand-in service's scores, by leaderboard id. */
    public static final Map<String, Long> scores = new HashMap<>();

    public final GoogleSignInAccount a;

    public e(GoogleSignInAccount account) {
        a = account;
    }

    /**
     * Runs the call at once on the caller's thread instead of asking the games server.
     */
    public c.c.b.a.l.e b(int op, b_2 call) {
        c.c.b.a.l.r<Object> task = new c.c.b.a.l.r<>();
        try {
            task.e(call.a.call());
        } catch (Exception failure) {
            task.d(failure);
        }
        return task;
    }
}
