/*
 * Checks that once a game runs, the menu key is consumed, back does not leave, and a full
 * leave-and-return cycle neither replays the background track nor resets the level.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuringGameTest {
    @Test
    public void keysAndComingBackLeaveARunningGameAlone() {
        Player player = new Player();
        KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        assertFalse(player.activity.onKeyDown(KeyEvent.KEYCODE_MENU, menu));
        player.tapFab();
        player.shake(6000);

        // After the tap and one shake the game runs at level 1, and the menu key is now consumed.
        assertTrue(player.activity.onKeyDown(KeyEvent.KEYCODE_MENU, menu));
        player.press(KeyEvent.KEYCODE_BACK);
        assertFalse(player.activity.isFinishing());

        Player.sounds().clearPlayed();
        player.controller.pause().stop().restart().start().resume().windowFocusChanged(true);
        assertFalse(Player.sounds().wasResourcePlayed(R.raw.background));
        assertEquals("1", player.text(R.id.level));
    }
}
