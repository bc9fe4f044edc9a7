// Stand-in for the in-app review library's task completion source: its task a.
package c.c.b.c.a.h;

public class n<T> {
    public final r<T> a = new r<>();
}
