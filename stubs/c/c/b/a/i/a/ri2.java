// Stand-in for the ads' listener wrapper.
package c.c.b.a.i.a;

public class ri2 {
    public final c.c.b.a.a.c_2 a;

    public ri2(c.c.b.a.a.c_2 listener) {
        a = listener;
    }
}
