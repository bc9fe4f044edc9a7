// Stand-in for the play services' wrapper of a leaderboards call.
package c.c.b.a.i.h;

import java.util.concurrent.Callable;

public class b_2 {
    public final Callable<?> a;

    public b_2(Callable<?> call) {
        a = call;
    }

    public static b_2 d(Callable<?> call) {
        return new b_2(call);
    }
}
