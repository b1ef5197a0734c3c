/*
 * Shakes around the normal threshold of 5000 and checks which shakes count, the bar, the shown
 * best speed and the saved record, then that the bar drains and that a fresh launch shows the
 * record.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
    @Test
    public void shakesAtTheThresholdCountAndKeepTheBestSpeeds() throws Exception {
        Player player = new Player();
        player.tapFab();
        player.shake(4800);
        assertEquals("请摇晃手机", player.text(R.id.level));
        assertEquals(0, player.progress());

        player.shake(5000);
        assertEquals("1", player.text(R.id.level));
        assertEquals("摇晃次数： 1 次", player.text(R.id.shake_count));
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.piano));
        // Speeds are shown at 0.00048 per unit: 5000 gives 2.4 and 6000 gives 2.88.
        assertEquals("最高手速： 2.4 次/秒", player.text(R.id.score));
        assertEquals("历史最高手速: 2.4 次/秒", player.text(R.id.his_score));

        player.shake(6000);
        player.shake(5000);
        assertEquals("摇晃次数： 3 次", player.text(R.id.shake_count));
        assertTrue(player.progress() > MainActivity.foodAdd);
        assertEquals("最高手速： 2.88 次/秒", player.text(R.id.score));
        // The record is stored as the raw speed, not as the shown number.
        assertEquals(6000, player.activity.getSharedPreferences("score", Context.MODE_PRIVATE).getInt("scores", 0));

        // The first shake started the thread that drains the bar.
        int progress = player.progress();
        Player.waitFor(() -> player.progress() < progress);

        // The text set at launch uses a different colon and spacing than the one updated during a
        // game.
        assertEquals("历史最高手速：2.88 次/秒", new Player().text(R.id.his_score));
    }
}
