// Stand-in for the in-app review service binding (no store here): a is null unless the store
// package com.android.vending is installed; then a.a(request) runs the request at once.
package c.c.b.c.a.f;

import android.content.Context;
import android.content.pm.PackageManager;

public class h {
    public static final c.c.b.c.a.d.f c_4 = new c.c.b.c.a.d.f("ReviewService");

    public final Context context;
    public final String b;
    public final ReviewServiceConnection a;

    public h(Context context) {
        this.context = context;
        b = context.getPackageName();
        ReviewServiceConnection connection = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connection = new ReviewServiceConnection();
        } catch (PackageManager.NameNotFoundException e) {
            // no store, no review service
        }
        a = connection;
    }

    public static class ReviewServiceConnection {
        /**
         * Runs the request at once on the caller's thread instead of binding to the store's review
         * service.
         */
        public void a(f request) {
            request.run();
        }
    }
}
