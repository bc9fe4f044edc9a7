// Stand-in for the support library's gesture detector wrapper: field a holds a b_2 whose field a
// is a real android.view.GestureDetector made from the same context and listener.
package b.i.j;

import android.content.Context;
import android.view.GestureDetector;

public class e {
    public final b_2 a;

    public e(Context context, GestureDetector.OnGestureListener listener) {
        a = new b_2(context, listener);
    }

    public static class b_2 {
        public final GestureDetector a;

        public b_2(Context context, GestureDetector.OnGestureListener listener) {
            a = new GestureDetector(context, listener);
        }
    }
}
