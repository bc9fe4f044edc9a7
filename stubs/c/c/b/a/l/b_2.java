// Stand-in for the play services' failure listener.
package c.c.b.a.l;

public interface b_2 {
    void b(Exception exception);
}
