// Stand-in for the ads' banner size in dp: g the 320x50 banner, o the size for an unknown screen.
package c.c.b.a.a;

public class f {
    public static final f g = new f(320, 50);
    public static final f o = new f(0, 0);

    public final int a;
    public final int b;
    public boolean d;

    public f(int width, int height) {
        a = width;
        b = height;
    }
}
