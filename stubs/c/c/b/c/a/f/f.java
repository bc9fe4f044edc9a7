// Stand-in for the in-app review request: completes its task with a ReviewInfo whose
// PendingIntent opens the app's page in the store.
package c.c.b.c.a.f;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.review.ReviewInfo;

public class f implements Runnable {
    public final h a;
    public final c.c.b.c.a.h.n<ReviewInfo> b;

    public f(h service, c.c.b.c.a.h.n<ReviewInfo> listener, c.c.b.c.a.h.n<ReviewInfo> completion) {
        a = service;
        b = completion;
    }

    @Override
    public void run() {
        Intent review = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.b))
                .setPackage("com.android.vending");
        // Here ReviewInfo only opens the store page, not the in-app review card.
        b.a.a(new ReviewInfo(PendingIntent.getActivity(a.context, 0, review, PendingIntent.FLAG_IMMUTABLE)));
    }
}
