/*
 * Lets the bar drain after one shake and checks the game-over dialog, its sound and the reset main
 * screen, then plays again on a rebuilt screen and waits for a second game over there.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    @Test
    public void drainedBarEndsTheGame() throws Exception {
        Player player = new Player();
        player.tapFab();
        player.shake(6000);
        String score = player.text(R.id.score);
        // After one shake at level 1 the bar holds 7; while it is still above empty, no dialog may
        // show yet.
        Player.waitFor(() -> player.progress() < 3);
        assertNull(ShadowDialog.getLatestDialog());

        Player.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Game Over", text(dialog, R.id.textView));
        assertEquals("摇晃次数： 1 次", text(dialog, R.id.tv_count));
        assertEquals("哇哦，你单身 1 年了耶！", text(dialog, R.id.tv_level));
        // The dialog repeats the best-speed text the main screen showed during the game.
        assertEquals(score, text(dialog, R.id.tv_score));
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.gameover));
        assertEquals("点击按钮开始游戏", player.text(R.id.level));
        assertEquals("摇晃次数：0 次", player.text(R.id.shake_count));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // waitFor idles the main looper, which lets the dismissal finish.
        Player.waitFor(() -> !dialog.isShowing());
        // A turned screen is built again: shakes count once on it, and the next game over shows there.
        player.turn();
        player.tapFab();
        player.shake(6000);
        player.shake(6000);
        assertEquals("摇晃次数： 2 次", player.text(R.id.shake_count));
        // Waits for a dialog other than the first one, which appears when the rebuilt screen's bar
        // drains; the count is then reset to 0.
        Player.waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals("摇晃次数：0 次", player.text(R.id.shake_count));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
