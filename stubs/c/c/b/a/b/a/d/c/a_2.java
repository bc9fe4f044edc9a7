// Stand-in for a play services sign-in options extension, keyed by its type a.
package c.c.b.a.b.a.d.c;

public class a_2 {
    public int a;
}
