// Stand-in for the ads' manager (no ad server here): a plain class.
package c.c.b.a.i.a;

public class lj2 {
}
