/*
 * Checks MainActivity's main screen. It covers preferences restored at launch, the sound toggle,
 * the flip button that turns the board, and the size of the adaptive banner. Preferences are
 * written to the Cube2D file before launch so that the activity reads them at create.
 */
package com.alrelix.cube2d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import app.game.model.GameConfig;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

public class MainScreenTest extends GameTestBase {
    @Test
    public void restoresPrefsAndShowsBoardBestTimeSoundAndBanner() {
        // bestScore is stored in seconds, so 125 shows as 02:05.
        RuntimeEnvironment.getApplication().getSharedPreferences("Cube2D", Context.MODE_PRIVATE).edit()
                .putInt("cubeImage", 2).putInt("bestScore", 125).putBoolean("isSoundOn", false).commit();
        launch();

        assertEquals(2, GameConfig.pictureIndex);
        assertEquals("02:05", ((TextView) activity.findViewById(R.id.textBestTimer)).getText().toString());
        assertEquals(R.drawable.soundoff, shadowOf(activity.soundButton.getDrawable()).getCreatedFromResId());
        assertEquals(2, activity.cubeView.tiles.length);
        // Each row has four tiles: the two front columns plus two back ones.
        assertEquals(4, activity.cubeView.tiles[0].length);
        assertTrue(frontSolved());
        AdView banner = (AdView) activity.adContainer.getChildAt(0);
        assertTrue(banner.loaded);
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void soundButtonTogglesIconAndFlag() {
        launch();
        // resetStatics turned sound off, yet it is on after launch with no isSoundOn stored, so
        // launch takes the flag from the preferences and their default.
        assertTrue(GameConfig.soundEnabled);

        click(R.id.btnSound);
        assertFalse(GameConfig.soundEnabled);
        assertEquals(R.drawable.soundoff, shadowOf(activity.soundButton.getDrawable()).getCreatedFromResId());

        click(R.id.btnSound);
        assertTrue(GameConfig.soundEnabled);
        assertEquals(R.drawable.soundon, shadowOf(activity.soundButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void holdingFlipShowsTheBackAndReleaseTurnsItBack() {
        launch();
        // The events go straight to the button's touch handling, because flip acts on the press
        // and on the release separately.
        activity.findViewById(R.id.btnFlip).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idleFor(500);
        assertEquals(135f, activity.cubeView.getRotationY(), 0.01f);

        activity.findViewById(R.id.btnFlip).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idleFor(500);
        assertEquals(0f, activity.cubeView.getRotationY(), 0.01f);
        assertFalse(activity.cubeView.showBack);
    }

    @Test
    public void bannerHeightFollowsTheWidthUnderTheCap() {
        launch();
        c.c.b.a.a.f size = ((AdView) activity.adContainer.getChildAt(0)).size;
        // On the 891 dp tall phone 15% is about 133 dp, so the 64 dp height derived from the 411
        // dp width stands.
        assertEquals(411, size.a);
        assertEquals(64, size.b);
        assertTrue(size.d);
    }

    @Test
    @Config(qualifiers = "w700dp-h300dp-mdpi")
    public void bannerHeightIsCappedBy15PercentButNeverUnder50() {
        launch();
        c.c.b.a.a.f size = ((AdView) activity.adContainer.getChildAt(0)).size;
        // A 300 dp tall screen gives a 15% cap of 45 dp, which is under the floor of 50, so the
        // height is 50.
        assertEquals(700, size.a);
        assertEquals(50, size.b);
    }
}
