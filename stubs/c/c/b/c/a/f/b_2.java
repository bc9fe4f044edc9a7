// Stand-in for the in-app review library's result receiver: completes the flow task when the
// review screen reports back.
package c.c.b.c.a.f;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class b_2 extends ResultReceiver {
    public final c.c.b.c.a.h.n<Void> a;

    public b_2(Handler handler, c.c.b.c.a.h.n<Void> completion) {
        super(handler);
        a = completion;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        a.a.a(null);
    }
}
