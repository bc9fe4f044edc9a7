// Stand-in for the play services' success listener.
package c.c.b.a.l;

public interface c_2<T> {
    void a(T result);
}
