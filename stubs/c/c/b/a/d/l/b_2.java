// Stand-in for the play services' exception for a failed status.
package c.c.b.a.d.l;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {
    public final Status a;

    public b_2(Status status) {
        super(status.a + ": " + status.b);
        a = status;
    }
}
