// Stand-in for the in-app review library's on-complete listener.
package c.c.b.c.a.h;

public interface a_2<T> {
    void a(r<T> task);
}
