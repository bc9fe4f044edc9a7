// Stand-in for the in-app review library's failure when the store is missing.
package c.c.b.c.a.f;

public class e extends Exception {
    public e() {
        super("The store app is not installed.");
    }
}
