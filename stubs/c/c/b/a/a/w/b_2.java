// Stand-in for the ads' initialisation status (no ad server here): a plain class.
package c.c.b.a.a.w;

public class b_2 {
}
