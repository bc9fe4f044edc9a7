// Stand-in for the support library's activity base class (no AndroidX here): a plain Activity.
package b.b.c;

import android.app.Activity;

public class j extends Activity {
}
