// Stand-in for the play services' call that answers the Intent showing one leaderboard.
package c.c.b.a.i.h;

import android.content.Intent;

import java.util.concurrent.Callable;

public class f implements Callable<Intent> {
    public final String a;
    public final int b;
    public final int c;

    public f(String leaderboardId, int timeSpan, int collection) {
        a = leaderboardId;
        b = timeSpan;
        c = collection;
    }

    @Override
    public Intent call() {
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("leaderboardId", a)
                .putExtra("timeSpan", b)
                .putExtra("collection", c);
    }
}
