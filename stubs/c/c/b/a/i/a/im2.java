// Stand-in for the interstitial's delegate (no ad server here): b(request) loads a plain ad into e.
package c.c.b.a.i.a;

public class im2 {
    public nk2 e;

    public void b(em2 request) {
        // Loads at once with no request sent, unlike the real asynchronous network load.
        e = new nk2();
        e.loaded = true;
    }
}
