// Stand-in for the in-app review library's on-complete entry: runs a_2.a(task) on its executor.
package c.c.b.c.a.h;

import java.util.concurrent.Executor;

public class g<T> {
    public final Executor a;
    public final a_2<T> b;

    public g(Executor executor, a_2<T> listener) {
        a = executor;
        b = listener;
    }

    @SuppressWarnings("unchecked")
    public void a(r<?> task) {
        a.execute(() -> b.a((r<T>) task));
    }
}
