/*
 * Checks the first-run screen. The first time, it waits for OK; OK records isShown in the Cube2D
 * preferences, starts MainActivity and finishes. Once that flag is set, later launches forward to
 * the game at once.
 */
package com.alrelix.cube2d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.alrelix.cube2d.user.IntroPageActivity;
import com.alrelix.cube2d.user.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IntroPageTest extends GameTestBase {
    @Test
    public void firstLaunchShowsIntroAndOkOpensTheGame() {
        IntroPageActivity intro = Robolectric.buildActivity(IntroPageActivity.class).setup().get();
        assertFalse(intro.isFinishing());
        // Nothing has started yet, so the intro waits for its button.
        assertNull(shadowOf(intro).getNextStartedActivity());

        intro.findViewById(R.id.btnOk).performClick();

        assertTrue(intro.getSharedPreferences("Cube2D", Context.MODE_PRIVATE).getBoolean("isShown", false));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToTheGame() {
        IntroPageActivity first = Robolectric.buildActivity(IntroPageActivity.class).setup().get();
        first.findViewById(R.id.btnOk).performClick();

        // The first instance's OK wrote the flag into the preferences of the same test
        // application, which this second instance reads at create.
        IntroPageActivity later = Robolectric.buildActivity(IntroPageActivity.class).setup().get();
        Intent next = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
