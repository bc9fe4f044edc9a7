// Stand-in for the ads' built request.
package c.c.b.a.i.a;

public class em2 {
    public final hm2 a;

    public em2(hm2 builder) {
        a = builder;
    }
}
