/*
 * Shakes at 6000 until the level leaves 1, and checks that the shake that raised it was the one
 * that filled the bar to 100, together with its sounds.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelUpTest {
    @Test
    public void onlyAFullBarRaisesTheLevel() {
        Player player = new Player();
        player.tapFab();
        int before;
        int shakes = 0;
        do {
            before = player.progress();
            player.shake(6000);
        } while (++shakes < 40 && player.text(R.id.level).equals("1") && player.progress() < 100);

        assertEquals("2", player.text(R.id.level));
        assertTrue(before + MainActivity.foodAdd >= 100);
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.ok));
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.yin));
        assertTrue(player.progress() == 8 || player.progress() == 7);
    }
}
