// Stand-in for the play services' failure listener entry: runs b_2.b(exception) on its executor.
package c.c.b.a.l;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class m<T> implements Consumer<r<?>> {
    public final Executor a;
    public final b_2 b;

    public m(Executor executor, b_2 listener) {
        a = executor;
        b = listener;
    }

    @Override
    public void accept(r<?> task) {
        if (task.failure != null) {
            a.execute(() -> b.b(task.failure));
        }
    }
}
