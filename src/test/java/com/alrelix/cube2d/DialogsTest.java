/*
 * Drives MainActivity's dialogs by clicks on a phone-sized Robolectric screen. It covers the pause
 * dialog with its native ad and its play, new and leaderboard buttons, the picture settings
 * dialog, and the back-key exit dialog. The checks read the static GameConfig fields and the
 * activity's fields after the looper has drained. In these tests GameConfig.state is 0 before a
 * start or after a new game, 1 after a start and 2 after a pause.
 */
package com.alrelix.cube2d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import app.game.model.GameConfig;
import app.game.model.Tile;
import com.alrelix.cube2d.user.MainActivity;

import c.c.b.a.i.a.a5;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

public class DialogsTest extends GameTestBase {
    /**
     * The first start click begins a game and the second pauses it, which shows the pause dialog.
     */
    private void pauseRunningGame() {
        launch();
        click(R.id.btnStart);
        click(R.id.btnStart);
    }

    /**
     * Clicks a view in the dialog shown last, then drains the looper so the click's posted work
     * has run before any check.
     */
    private void press(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void pauseDialogShowsItsAdAndPlayResumes() {
        pauseRunningGame();
        View dialog = activity.pauseDialog.getWindow().getDecorView();
        TextView headline = dialog.findViewById(R.id.ad_headline);
        // The headline is expected to carry the native ad unit id from resources, which ties the
        // shown ad to that id.
        assertTrue(headline.getText().toString().contains(activity.getString(R.string.native_ad_unit_id)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ad_call_to_action).getVisibility());
        // INVISIBLE hides the price but keeps its space in the layout, while GONE removes the icon
        // from layout altogether.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.ad_app_icon).getVisibility());

        press(R.id.app_play);
        assertEquals(1, GameConfig.state);
        assertFalse(activity.pauseDialog.isShowing());
    }

    @Test
    public void eachShowingGetsAFreshAdAndReleasesTheOldOne() {
        pauseRunningGame();
        // Keeps the first showing's ad object so that it can be compared with the ad of the next
        // showing.
        a5 first = (a5) activity.pauseDialog.nativeAd;
        press(R.id.app_play);
        // After play resumed the game, this click pauses it again, so the dialog is shown a second
        // time.
        click(R.id.btnStart);
        assertNotSame(first, activity.pauseDialog.nativeAd);
        // The replaced ad's a.destroyed flag must be set.
        assertTrue(first.a.destroyed);
    }

    @Test
    public void pauseDialogNewGoesBackToLevelZeroIdle() {
        // Level 2 is set before launch so that the new button can be seen resetting it to level 0
        // and a two-row board.
        GameConfig.level = 2;
        pauseRunningGame();
        press(R.id.app_new);
        assertEquals(0, GameConfig.state);
        assertEquals(0, GameConfig.level);
        assertEquals(2, activity.cubeView.tiles.length);
        assertTrue(frontSolved());
        assertTrue(activity.settingButton.isClickable());
        // New also drops the banked pause time, so the next start counts from zero.
        assertEquals(0, activity.pausedElapsedMillis);
    }

    @Test
    public void pauseDialogLeaderOpensTheLeaderboard() {
        pauseRunningGame();
        press(R.id.app_leader);
        // No account is set by resetStatics, and 9001 is the request code LeaderboardTest sees for
        // sign-in when nobody is signed in.
        assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void settingsApplyAChosenPictureAndCancelKeepsIt() {
        launch();
        click(R.id.btnSetting);
        GridLayout grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridLayout);
        // The grid has one child per picture id.
        assertEquals(GameConfig.pictureIds.length, grid.getChildCount());
        // Choosing child 3 and applying gives pictureIndex 3 and clears settingsDialogShown.
        grid.getChildAt(3).performClick();
        press(R.id.btn_apply);
        assertEquals(3, GameConfig.pictureIndex);
        assertFalse(MainActivity.settingsDialogShown);

        click(R.id.btnSetting);
        ((GridLayout) ShadowDialog.getLatestDialog().findViewById(R.id.gridLayout)).getChildAt(1).performClick();
        // A later choice of child 1 followed by cancel must leave index 3 in place and close the
        // dialog.
        press(R.id.btn_cancel);
        assertEquals(3, GameConfig.pictureIndex);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsApplyRebuildsTheBoardOnlyWhenTheChoiceChanged() {
        launch();
        click(R.id.btnStart);
        // Keeps the scrambled board's array so that a rebuild can be tested by identity.
        Tile[][] scrambled = activity.cubeView.tiles;
        click(R.id.btnSetting);
        // Opening settings during play pauses the game.
        assertEquals(2, GameConfig.state);
        // Applying with no new choice keeps the same array, so the scramble survives.
        press(R.id.btn_apply);
        assertSame(scrambled, activity.cubeView.tiles);

        click(R.id.btnSetting);
        ((GridLayout) ShadowDialog.getLatestDialog().findViewById(R.id.gridLayout)).getChildAt(5).performClick();
        // Child 5 differs from the current index 0, so apply rebuilds the board, and the new board
        // is solved.
        press(R.id.btn_apply);
        assertNotSame(scrambled, activity.cubeView.tiles);
        assertTrue(frontSolved());
    }

    @Test
    public void backKeyPausesShowsExitDialogAndCancelResumes() {
        launch();
        click(R.id.btnStart);
        // onBackPressed is called directly; on a running game it pauses play before the exit
        // dialog appears.
        activity.onBackPressed();
        idle();
        assertEquals(2, GameConfig.state);
        assertTrue(activity.exitDialog.isShowing());
        TextView headline = activity.exitDialog.findViewById(R.id.ad_headline);
        assertTrue(headline.getText().toString().contains(activity.getString(R.string.native_ad_unit_id)));
        // The back press also counts toward launch_count, which reads 1 after this single press.
        assertEquals(1, activity.preferences.getLong("launch_count", 0));

        // Cancel resumes a game that was running.
        press(R.id.dialog_button_app_quit_cancel);
        assertEquals(1, GameConfig.state);
        assertFalse(activity.exitDialog.isShowing());
    }

    @Test
    public void exitCancelLeavesAnIdleGameIdleAndQuitSavesAndEnds() {
        launch();
        activity.onBackPressed();
        // Back and then cancel on an idle game leave state 0, so cancel does not start a game that
        // never ran.
        press(R.id.dialog_button_app_quit_cancel);
        assertEquals(0, GameConfig.state);
        click(R.id.btnStart);
        assertEquals(1, GameConfig.state);
        assertFalse(frontSolved());

        // A picture index and a best score set straight on GameConfig, and sound toggled off, are
        // what quitting must write under cubeImage, bestScore and isSoundOn.
        GameConfig.pictureIndex = 4;
        GameConfig.bestScore = 77;
        click(R.id.btnSound);
        activity.onBackPressed();
        press(R.id.dialog_button_app_quit);
        SharedPreferences prefs = activity.preferences;
        assertEquals(4, prefs.getInt("cubeImage", 0));
        assertEquals(77, prefs.getInt("bestScore", 0));
        assertFalse(prefs.getBoolean("isSoundOn", true));
        assertTrue(activity.isFinishing());
        // Quitting finishes the activity and kills its own process, which ShadowProcess records
        // instead of ending the test run.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
