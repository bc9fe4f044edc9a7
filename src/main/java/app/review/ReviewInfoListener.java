/*
 * Copies a finished task's d() result into the given activity's reviewInfo field, but only when
 * the task's e() holds. Otherwise the field keeps whatever value it had.
 */
package app.review;

import com.alrelix.cube2d.user.MainActivity;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Keeps the ReviewInfo that the review request task answers, so that MainActivity.requestReview
 * can show the review later. A failed task leaves it as it was.
 */
public class ReviewInfoListener implements c.c.b.c.a.h.a_2<ReviewInfo> {
    public final MainActivity mainActivity;

    public ReviewInfoListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(c.c.b.c.a.h.r<ReviewInfo> task) {
        if (task.e()) {
            mainActivity.reviewInfo = task.d();
        }
    }
}
