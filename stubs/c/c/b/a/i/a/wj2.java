// Stand-in for the ads' client registry (no ad server here): j.b is the ad manager.
package c.c.b.a.i.a;

public class wj2 {
    public static final wj2 j = new wj2();

    public final lj2 b = new lj2();
}
