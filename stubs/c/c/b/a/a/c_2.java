// Stand-in for the ads' listener (no ad server here): every method has an empty body; n() means
// the ad was closed.
package c.c.b.a.a;

public abstract class c_2 {
    public void g() {
    }

    public void u(l error) {
    }

    public void B() {
    }

    public void x() {
    }

    public void G() {
    }

    public void n() {
    }

    public void s(int errorCode) {
    }
}
