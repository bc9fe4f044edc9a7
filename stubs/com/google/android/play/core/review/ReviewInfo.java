// Stand-in for the in-app review library's ReviewInfo: a() is the review screen's PendingIntent.
package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * Returns the constructor's PendingIntent from a().
 */
public class ReviewInfo {
    private final PendingIntent intent;

    public ReviewInfo(PendingIntent intent) {
        this.intent = intent;
    }

    public PendingIntent a() {
        return intent;
    }
}
