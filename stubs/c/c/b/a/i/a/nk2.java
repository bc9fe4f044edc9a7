// Stand-in for the interstitial's loaded ad (no ad server here): i0() tells whether it is loaded.
package c.c.b.a.i.a;

import android.os.RemoteException;

public class nk2 {
    public boolean loaded;

    public boolean i0() throws RemoteException {
        return loaded;
    }
}
