// Stand-in for a play services task constant that MainActivity reads.
package c.c.b.a.l;

public class s {
    public static final int a = 1;
}
