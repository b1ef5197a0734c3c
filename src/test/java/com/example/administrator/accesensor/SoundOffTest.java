/*
 * Turns sound off in the saved settings before launch and checks that the game still runs while
 * neither the background track nor the piano track plays.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundOffTest {
    @Test
    public void nothingPlaysWithSoundOff() {
        // Set before the Player launches the screen, which reads the setting when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("set", Context.MODE_PRIVATE)
                .edit().putBoolean("sound", false).commit();
        Player player = new Player();
        player.tapFab();
        player.shake(6000);
        assertEquals("1", player.text(R.id.level));
        assertFalse(Player.sounds().wasResourcePlayed(R.raw.background));
        assertFalse(Player.sounds().wasResourcePlayed(R.raw.piano));
    }
}
