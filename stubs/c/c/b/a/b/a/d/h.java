// Stand-in for the play services' switch map from the way of signing in to its case.
package c.c.b.a.b.a.d;

public class h {
    public static final int[] a = {1, 2, 3};
}
