/*
 * Shakes at 7000 until MainActivity.game_level reaches 21, then checks the pass dialog: the shake
 * count with the best speed, an image, and the sounds played, with the main screen back at its
 * start text.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PassTest {
    @Test
    public void levelTwentyOneShowsThePassDialog() throws Exception {
        Player player = new Player();
        player.tapFab();
        for (int i = 0; i < 3000 && MainActivity.game_level < 21; i++) {
            player.shake(7000);
        }
        // Read right after the last shake, while the main screen still shows the count.
        String shakes = player.text(R.id.shake_count);
        // Tracks 1 to 8, then from 0 again: levels 2, 11 and 21 play the second track.
        assertEquals(3, Player.sounds().getResourcePlaybacks(R.raw.yin).size());

        Player.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 3.36 is 7000 shown at 0.00048 per unit, the same scale that turns 5000 into 2.4.
        assertEquals(shakes + "\n最高手速： 3.36 次/秒",
                ((TextView) dialog.findViewById(R.id.tv_score)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.imageView2)).getDrawable());
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.nvsheng));
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.background));
        assertEquals("点击按钮开始游戏", player.text(R.id.level));
    }
}
