/*
 * Checks that choosing hard in the settings raises the shake threshold of the running main screen
 * to 7000.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DifficultyTest {
    @Test
    public void hardNeedsAStrongerShake() {
        Player player = new Player();
        player.openSettings().findViewById(R.id.bt_dif).performClick();
        player.tapFab();
        // 6000 is below the hard threshold, so the prompt stays; 7000 meets it.
        player.shake(6000);
        assertEquals("请摇晃手机", player.text(R.id.level));
        player.shake(7000);
        assertEquals("1", player.text(R.id.level));
    }
}
