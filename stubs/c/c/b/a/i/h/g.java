// Stand-in for the play services' call that submits a score to one leaderboard.
package c.c.b.a.i.h;

import java.util.concurrent.Callable;

public class g implements Callable<Void> {
    public final String a;
    public final long b;

    public g(String leaderboardId, long score) {
        a = leaderboardId;
        b = score;
    }

    @Override
    public Void call() {
        // Stores the last score, not the best one as real leaderboards do.
        e.scores.put(a, b);
        return null;
    }
}
