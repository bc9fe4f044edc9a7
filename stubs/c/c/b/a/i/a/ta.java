// Stand-in for the native ads' options (no ad server here): a plain class.
package c.c.b.a.i.a;

public class ta {
}
