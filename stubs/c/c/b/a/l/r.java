// Stand-in for the play services' task: a result or a failure, and a queue b of listener entries
// that g() hands the task to once it is complete.
package c.c.b.a.l;

public class r<T> extends e<T> {
    public final p b = new p();
    public boolean complete;
    public T result;
    public Exception failure;

    public void e(T value) {
        result = value;
        complete = true;
        g();
    }

    public void d(Exception exception) {
        failure = exception;
        complete = true;
        g();
    }

    public <X extends Throwable> T c(Class<X> type) throws X {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
        return result;
    }

    public void g() {
        if (complete) {
            b.a(this);
        }
    }
}
