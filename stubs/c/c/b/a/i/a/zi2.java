// Stand-in for the ads' request parcel.
package c.c.b.a.i.a;

import android.content.Context;

public class zi2 {
    public final em2 a;

    public zi2(em2 request) {
        a = request;
    }

    public static zi2 a(Context context, em2 request) {
        return new zi2(request);
    }
}
