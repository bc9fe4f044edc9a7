/*
 * Plays the puzzle on MainActivity's board view through the GameTestBase helpers. It covers the
 * start and pause timer, drags that shift rows and columns, the solved check, the level changes
 * and the end of the last level. The board array is rows by 2*columns: the first columns are the
 * front face and the rest the back. A front tile's home index is row*columns+column, back tiles
 * carry the indexes after those, and 1000 is added while a tile lies turned over.
 */
package com.alrelix.cube2d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import app.game.model.GameConfig;
import app.ui.dialog.PauseAdDialog;

import com.alrelix.cube2d.user.Cube2DView;
import com.alrelix.cube2d.user.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GameTest extends GameTestBase {
    @Test
    public void startScramblesAndRunsTimerThenPausesThenResumes() {
        launch();
        click(R.id.btnStart);
        assertEquals(1, GameConfig.state);
        assertFalse(frontSolved());
        assertFalse(activity.settingButton.isClickable());
        assertEquals(R.drawable.pause, shadowOf(activity.startButton.getDrawable()).getCreatedFromResId());
        // idleFor moves Robolectric's clock 2 s ahead, so the mm:ss text reads 00:02.
        idleFor(2000);
        assertEquals("00:02", activity.currentTimerText.getText().toString());

        click(R.id.btnStart);
        assertEquals(2, GameConfig.state);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PauseAdDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // While the game is paused the clock moves 2 s more, but the text stays at 00:02.
        idleFor(2000);
        assertEquals("00:02", activity.currentTimerText.getText().toString());

        click(R.id.btnStart);
        assertEquals(1, GameConfig.state);
        // One more second after the resume gives 00:03, so the paused 2 s are not counted.
        idleFor(1000);
        assertEquals("00:03", activity.currentTimerText.getText().toString());
    }

    @Test
    public void dragsMoveARowOrAColumn() {
        launch();
        // a long press released without a drag moves nothing
        long t = SystemClock.uptimeMillis();
        activity.cubeView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        idleFor(1000);
        activity.cubeView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(frontSolved());

        // At level 0, row 0 starts as {0, 1, 4, 5}, with two front and two back cells, and one
        // cell to the left turns the ring to {1, 4, 5, 0}.
        drag(0, 1, 0, 0);
        assertArrayEquals(new int[] {1, 4, 5, 0}, row(0));

        // Column 0, now {1, 2}, moves down: 1 lands in row 1, and tile 0 comes from the top of the
        // last column onto the front's top, turned over as 1000.
        drag(0, 0, 1, 0);
        assertEquals(1000, activity.cubeView.tiles[0][0].index);
        assertEquals(1, activity.cubeView.tiles[1][0].index);
    }

    @Test
    public void rowsTurnAsARingOfBothFaces() {
        // Level 1 is 3 by 3, so row 1 holds front 3, 4, 5 and back 12, 13, 14.
        GameConfig.level = 1;
        launch();
        // One cell left turns the six-tile ring by one; of the two right drags below, the first
        // undoes it and the second turns it one further.
        drag(1, 2, 1, 1);
        assertArrayEquals(new int[] {4, 5, 12, 13, 14, 3}, row(1));
        drag(1, 0, 1, 1);
        drag(1, 0, 1, 1);
        assertArrayEquals(new int[] {14, 3, 4, 5, 12, 13}, row(1));
    }

    @Test
    public void columnsRollOverTheEdgesOntoTheOtherFace() {
        GameConfig.level = 1;
        launch();
        // up: the front column moves up, the bottom takes the back's bottom tile, the top tile
        // goes to the back's top; both crossings turn the tile over (+1000)
        drag(1, 0, 0, 0);
        // Front column 0 was {0, 3, 6} and the last column {11, 14, 17}; they now read {3, 6,
        // 1017} and {1000, 11, 14}, a ring running up the front and down the back.
        int[][] b = indexes();
        assertEquals(3, b[0][0]);
        assertEquals(6, b[1][0]);
        assertEquals(1017, b[2][0]);
        assertEquals(1000, b[0][5]);
        assertEquals(11, b[1][5]);
        assertEquals(14, b[2][5]);

        // down takes it back, and a second crossing turns each tile face up again
        drag(0, 0, 1, 0);
        assertTrue(frontSolved());
        // Tile 17 is again at the back's bottom cell, without its 1000.
        assertEquals(17, indexes()[2][5]);
    }

    @Test
    public void solvedNeedsEveryFrontTileInPlaceAndFaceUp() {
        launch();
        click(R.id.btnStart);
        // buildTiles is relied on to lay a solved board over the scramble, so the test sets the
        // position exactly.
        activity.cubeView.buildTiles();
        // Tile 0 stays in its home cell but turned over, so a left drag and its undo must not
        // count as a win.
        activity.cubeView.tiles[0][0].index += 1000;
        drag(0, 1, 0, 0);
        drag(0, 0, 0, 1);
        assertEquals(0, GameConfig.level);
        assertTrue(activity.cubeView.winCheckPending);

        // Without the 1000, the first drag still leaves the front scrambled; only the drag back,
        // which restores every tile, moves the game on to level 1.
        activity.cubeView.tiles[0][0].index -= 1000;
        drag(0, 1, 0, 0);
        assertEquals(0, GameConfig.level);
        drag(0, 0, 0, 1);
        assertEquals(1, GameConfig.level);
    }

    @Test
    public void winAnimatesPlaysSoundAndGoesOnToTheNextLevel() {
        // Sound is turned on so that the win can be seen on the view's sound pool.
        GameConfig.soundEnabled = true;
        launch();
        click(R.id.btnStart);
        activity.cubeView.buildTiles();
        // A drag left and straight back restores the solved front, and that counts as a win.
        drag(0, 1, 0, 0);
        drag(0, 0, 0, 1);

        assertTrue(shadowOf(activity.cubeView.soundPool).wasResourcePlayed(R.raw.magicturning));
        assertEquals(1, GameConfig.level);
        // Level 1 is played on 3 rows.
        assertEquals(3, GameConfig.rows);
        assertEquals(1, GameConfig.state);
        assertTrue(activity.cubeView.winCheckPending);
        idle();
        assertTrue(Cube2DView.animTick >= 0);
        // The next level starts running at once, so settings stay locked.
        assertFalse(activity.settingButton.isClickable());
    }

    @Test
    public void fiveRowWinKeepsBestTimeSubmitsItShowsTheInterstitialAndStartsOver() {
        // An account is set so that the finishing time is submitted to the leaderboard.
        b.t.a_2.signIn(new com.google.android.gms.auth.api.signin.GoogleSignInAccount("player", new java.util.ArrayList<>()));
        // Level 3 is the 5-row board, the last size; winning it ends the cycle.
        GameConfig.level = 3;
        launch();
        click(R.id.btnStart);
        // 95 s of play becomes the best score 95, which shows as 01:35, and it reaches the
        // leaderboard in milliseconds as 95000.
        idleFor(95000);
        // Keeps the interstitial loaded before the win, so the test can see that it ends unloaded
        // while a new one is loaded in its place.
        c.c.b.a.i.a.nk2 interstitial = activity.interstitialAd.a.e;
        activity.cubeView.buildTiles();
        drag(2, 1, 2, 0);
        drag(2, 0, 2, 1);

        assertEquals(95, GameConfig.bestScore);
        assertEquals("01:35", ((TextView) activity.findViewById(R.id.textBestTimer)).getText().toString());
        assertEquals(Long.valueOf(95000), c.c.b.a.i.h.e.scores.get(activity.getString(R.string.leaderboard_worlds_top_brain)));
        assertFalse(interstitial.loaded);
        assertFalse(MainActivity.adShowing);
        assertTrue(activity.interstitialAd.a.e.loaded);
        // After the 5-row level the game returns to level 0 with two rows, idle.
        assertEquals(0, GameConfig.level);
        assertEquals(2, GameConfig.rows);
        assertEquals(0, GameConfig.state);
        assertTrue(activity.settingButton.isClickable());
    }

    @Test
    public void levelsCycleThroughTheSizesAndBackToTheStart() {
        launch();
        // From level 0, nextLevel gives 3, 4 and 5 rows, then wraps to 2 rows and idle; each time
        // the tiles array is rebuilt as rows by 2*columns.
        int[] rows = new int[4];
        for (int level = 0; level < 4; level++) {
            activity.nextLevel();
            rows[level] = GameConfig.rows;
            assertEquals(GameConfig.rows, activity.cubeView.tiles.length);
            assertEquals(2 * GameConfig.columns, activity.cubeView.tiles[0].length);
        }
        assertArrayEquals(new int[] {3, 4, 5, 2}, rows);
        assertEquals(0, GameConfig.level);
        assertEquals(0, GameConfig.state);
    }

    @Test
    public void timerBanksTimeAcrossPauseAndResume() {
        launch();
        click(R.id.btnStart);
        // After 65 s of play, pausing banks about 65000 ms, with a tolerance of 200 ms.
        idleFor(65000);
        activity.pauseGame();
        assertEquals(65000, activity.pausedElapsedMillis, 200);
        // The 30 s spent paused add nothing, and 7.5 s after resume give 65000 + 7500 = 72500 ms,
        // shown as 01:12 with the half second dropped.
        idleFor(30000);
        activity.resumeGame();
        idleFor(7500);
        assertEquals(72500, activity.elapsedMillis, 200);
        assertEquals("01:12", activity.currentTimerText.getText().toString());
    }

    /**
     * Every board row as an array of tile indexes, front and back.
     */
    private int[][] indexes() {
        int[][] all = new int[GameConfig.rows][];
        for (int r = 0; r < GameConfig.rows; r++) {
            all[r] = row(r);
        }
        return all;
    }
}
