// Stand-in for the native ad loader (no ad server here): q6 and F5 register the listeners, A6()
// builds the loader, and each o6(request) delivers one plain ad to the loaded listener.
package c.c.b.a.i.a;

import android.os.RemoteException;

public class kk2 {
    public final String adUnitId;
    public i5 loadedListener;
    public ri2 adListener;

    public kk2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void q6(i5 listener) throws RemoteException {
        loadedListener = listener;
    }

    public void F5(ri2 listener) throws RemoteException {
        adListener = listener;
    }

    public kk2 A6() throws RemoteException {
        return this;
    }

    /**
     * Delivers a made-up ad at once on the calling thread; the real loader fetches from the
     * network and calls back later.
     */
    public void o6(zi2 request) throws RemoteException {
        if (loadedListener != null) {
            loadedListener.a.m(new a5("Ad for " + adUnitId, "An ad shown in place of a served one.", "Open"));
        }
        if (adListener != null) {
            adListener.a.g();
        }
    }
}
