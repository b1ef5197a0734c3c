/*
 * Checks that coming back to the screen before any game starts plays the background track again,
 * and that regaining focus after a resume plays it and resets the level to 1.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComingBackTest {
    @Test
    public void comingBackBringsTheMenuMusicAndLevelOne() {
        Player player = new Player();
        player.controller.pause().stop();
        Player.sounds().clearPlayed();
        player.controller.restart();
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.background));

        player.controller.start().resume();
        // The level is set to 5 by hand so that the reset to 1 on focus can be seen.
        MainActivity.game_level = 5;
        Player.sounds().clearPlayed();
        player.controller.windowFocusChanged(true);
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.background));
        assertEquals(1, MainActivity.game_level);
    }
}
