/*
 * Follows the ranking button through sign-in and the leaderboard screen. With an account set, it
 * starts the leaderboard with request code 9002 and the leaderboard id as an extra. Without one,
 * it starts sign-in with 9001, and the result of that request decides between an error toast and
 * the leaderboard.
 */
package com.alrelix.cube2d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LeaderboardTest extends GameTestBase {
    /**
     * One account object, shared by the tests that sign in.
     */
    private final GoogleSignInAccount player = new GoogleSignInAccount("player", new ArrayList<>());

    @Test
    public void rankingSignedInOpensTheLeaderboard() {
        b.t.a_2.signIn(player);
        launch();
        click(R.id.btnRanking);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9002, started.requestCode);
        assertEquals(activity.getString(R.string.leaderboard_worlds_top_brain), started.intent.getStringExtra("leaderboardId"));

        // closing the leaderboard screen is no failed sign-in
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankingNotSignedInStartsSignInAndACancelToastsAnError() {
        launch();
        click(R.id.btnRanking);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        assertNull(signIn.intent.getStringExtra("leaderboardId"));

        // A canceled sign-in result shows the error toast and starts nothing more.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Login error occured.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aSuccessfulSignInOpensTheLeaderboard() {
        launch();
        click(R.id.btnRanking);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // The account is set before the OK result is delivered, so any later read of the signed-in
        // account finds it.
        b.t.a_2.signIn(player);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", player));
        // Drains the looper before the started request is read.
        idle();
        Intent board = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(activity.getString(R.string.leaderboard_worlds_top_brain), board.getStringExtra("leaderboardId"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
