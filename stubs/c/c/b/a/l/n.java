// Stand-in for the play services' success listener entry: runs c_2.a(result) on its executor.
package c.c.b.a.l;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class n<T> implements Consumer<r<?>> {
    public final Executor a;
    public final c_2<T> b;

    public n(Executor executor, c_2<T> listener) {
        a = executor;
        b = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(r<?> task) {
        if (task.failure == null) {
            a.execute(() -> b.a((T) task.result));
        }
    }
}
