// Stand-in for a support library class that TextHelper only concatenates: a plain class.
package b.l.b;

public class m {
}
