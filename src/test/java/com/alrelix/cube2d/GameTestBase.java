/*
 * Base for the game's Robolectric tests. Before each test it puts the static game, dialog, account
 * and score state back to fixed values, because building a new activity does not reset statics.
 * Its helpers then launch MainActivity, drain or advance the main looper, click views, drag across
 * board cells and read tile indexes.
 */
package com.alrelix.cube2d;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.game.model.GameConfig;
import app.game.model.Tile;
import app.ui.dialog.SettingDialog;

import com.alrelix.cube2d.user.MainActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Resets the app's static state before each test and plays the user's part on a phone screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public abstract class GameTestBase {
    /**
     * launch sets this field, and every helper below acts on it, so launch must run first.
     */
    public MainActivity activity;

    @Before
    public void resetStatics() {
        // 2 rows and 2 columns are the level 0 board.
        GameConfig.rows = GameConfig.columns = 2;
        GameConfig.soundEnabled = false;
        GameConfig.level = GameConfig.pictureIndex = GameConfig.bestScore = GameConfig.state = 0;
        SettingDialog.selectedIndex = 0;
        MainActivity.settingsDialogShown = MainActivity.resumeOnDismiss = MainActivity.adShowing = false;
        // Clears the signed-in account and any leaderboard scores kept from an earlier test.
        b.t.a_2.signIn(null);
        c.c.b.a.i.h.e.scores.clear();
    }

    public MainActivity launch() {
        // setup runs create, start and resume and makes the activity visible; the idle that
        // follows runs the work it posted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Moves the looper's clock ahead by the given milliseconds and runs every task due by
        // then; the tests move the game timer this way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The idle after the click lets the handlers and dialogs it posts settle before any check.
     */
    public void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A finger drag on the board, in cells: from the middle of one cell to another. */
    public void drag(int fromRow, int fromColumn, int toRow, int toColumn) {
        View board = activity.cubeView;
        float w = activity.cubeView.tileWidth, h = activity.cubeView.tileHeight;
        // Coordinates are cell centres: with tiles 100 px wide, column 1 gives x = 150.
        float x1 = (fromColumn + 0.5f) * w, y1 = (fromRow + 0.5f) * h;
        float x2 = (toColumn + 0.5f) * w, y2 = (toRow + 0.5f) * h;
        // All events share down time t and come 50 ms apart, and a halfway move comes before the
        // final one, so the view sees a two-step drag ending in an up.
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x2, y2, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** The tile indexes of one board row, front and back. */
    public int[] row(int r) {
        Tile[] tiles = activity.cubeView.tiles[r];
        int[] indexes = new int[tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            indexes[i] = tiles[i].index;
        }
        return indexes;
    }

    public boolean frontSolved() {
        for (int i = 0; i < GameConfig.rows; i++) {
            for (int j = 0; j < GameConfig.columns; j++) {
                // A front cell is home only when its tile index equals i*columns + j, so a turned
                // tile (index + 1000) never matches.
                if (activity.cubeView.tiles[i][j].index != i * GameConfig.columns + j) {
                    return false;
                }
            }
        }
        return true;
    }
}
