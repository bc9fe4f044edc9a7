// Stand-in for the ads' native ad: its assets, each null when absent.
package c.c.b.a.a.u;

public abstract class k {
    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Object e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public interface a_2 {
        void m(k nativeAd);
    }
}
