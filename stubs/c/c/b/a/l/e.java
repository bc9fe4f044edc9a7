// Stand-in for the play services' task type.
package c.c.b.a.l;

public abstract class e<T> {
}
