// Stand-in for the native ads' loaded-listener wrapper.
package c.c.b.a.i.a;

public class i5 {
    public final c.c.b.a.a.u.k.a_2 a;

    public i5(c.c.b.a.a.u.k.a_2 listener) {
        a = listener;
    }
}
