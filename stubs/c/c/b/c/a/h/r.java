// Stand-in for the in-app review library's task: a result or a failure, and a queue b of listener
// entries that c() hands the task to once it is complete.
package c.c.b.c.a.h;

import java.util.ArrayDeque;

public class r<T> {
    public final Queue b = new Queue();
    public boolean complete;
    public T result;
    public Exception failure;

    public void a(T value) {
        result = value;
        complete = true;
        c();
    }

    public void b(Exception exception) {
        failure = exception;
        complete = true;
        c();
    }

    public void c() {
        if (complete) {
            for (g<?> entry; (entry = b.entries.poll()) != null; ) {
                entry.a(this);
            }
        }
    }

    /** The result, once the task succeeded. */
    public T d() {
        return result;
    }

    /** True once the task completed without a failure. */
    public boolean e() {
        return complete && failure == null;
    }

    public class Queue {
        public final ArrayDeque<g<?>> entries = new ArrayDeque<>();

        public void a(g<?> entry) {
            entries.add(entry);
        }
    }
}
