// Stand-in for the play services' task listener queue.
package c.c.b.a.l;

import java.util.ArrayDeque;
import java.util.function.Consumer;

public class p {
    public final ArrayDeque<Consumer<r<?>>> a = new ArrayDeque<>();

    public void b(Consumer<r<?>> entry) {
        a.add(entry);
    }

    public void a(r<?> task) {
        for (Consumer<r<?>> entry; (entry = a.poll()) != null; ) {
            entry.accept(task);
        }
    }
}
