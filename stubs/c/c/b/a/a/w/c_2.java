// Stand-in for the ads' initialisation listener (no ad server here).
package c.c.b.a.a.w;

public interface c_2 {
    void a(b_2 status);
}
