/*
 * Checks when a back press asks for an in-app review. Without a package named com.android.vending
 * installed, no ReviewInfo arrives and nothing starts. With that package, a back press starts
 * PlayCoreDialogWrapperActivity carrying the review's confirmation intent and a result receiver.
 * The launch_count and date_lastLaunch preferences pace how often the review is asked.
 */
package com.alrelix.cube2d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.ResultReceiver;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ReviewTest extends GameTestBase {
    private void installStore() {
        // This installed package is the only difference between the tests with a review and the
        // one without.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
    }

    private boolean reviewShownOnBack() {
        activity.onBackPressed();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // True only when the back press started the review wrapper activity; reading the start
        // also takes it off the queue.
        return next != null && next.getComponent().getClassName().equals(PlayCoreDialogWrapperActivity.class.getName());
    }

    private void stampLastReview(long time) {
        // Writes the time of the last ask directly, so the ten-day wait can be tested without
        // waiting.
        activity.preferences.edit().putLong("date_lastLaunch", time).commit();
    }

    @Test
    public void withoutTheStoreNoReviewIsShown() {
        launch();
        assertNull(activity.reviewInfo);
        assertFalse(reviewShownOnBack());
    }

    @Test
    public void withTheStoreTheBackKeyShowsTheReview() {
        installStore();
        launch();
        assertNotNull(activity.reviewInfo);

        activity.onBackPressed();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertSame(activity.reviewInfo.a(), review.getParcelableExtra("confirmation_intent"));
        assertTrue(review.getParcelableExtra("result_receiver") instanceof ResultReceiver);
        assertTrue(Robolectric.buildActivity(PlayCoreDialogWrapperActivity.class, review).setup().get().isFinishing());
    }

    @Test
    public void reviewIsAskedOnThreePressesThenEveryTenDays() {
        installStore();
        launch();
        // Presses 1 to 3 ask and the fourth does not. A stamp one minute short of ten days
        // (864000000 ms) still blocks. Exactly ten days lets the next press ask and sets
        // launch_count back to 1, and the press after that asks again.
        for (int press = 1; press <= 3; press++) {
            assertTrue("press " + press, reviewShownOnBack());
        }
        assertFalse(reviewShownOnBack());
        long tenDays = 864000000L;
        stampLastReview(System.currentTimeMillis() - tenDays + 60000);
        assertFalse(reviewShownOnBack());
        stampLastReview(System.currentTimeMillis() - tenDays);
        assertTrue(reviewShownOnBack());
        assertEquals(1, activity.preferences.getLong("launch_count", 0));
        assertTrue(reviewShownOnBack());
    }
}
