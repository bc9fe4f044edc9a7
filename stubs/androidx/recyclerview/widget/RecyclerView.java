// Stand-in for AndroidX's RecyclerView (AndroidX is not served here): only A(), a one-line
// description of the view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public String A() {
        return " " + super.toString() + ", children:" + getChildCount();
    }

    /**
     * Places no children, unlike RecyclerView, whose layout manager positions them.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
