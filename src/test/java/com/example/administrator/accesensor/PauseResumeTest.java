/*
 * Taps the button to start, pause and resume a game, and checks the shown text, the piano track on
 * resume, and that a paused game neither drains the bar nor counts shakes.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
    @Test
    public void fabStartsPausesAndResumes() throws Exception {
        Player player = new Player();
        player.tapFab();
        assertEquals("请摇晃手机", player.text(R.id.level));

        // Paused before any shake: resuming brings back the prompt and no track.
        player.tapFab();
        assertEquals("暂停", player.text(R.id.level));
        Player.sounds().clearPlayed();
        player.tapFab();
        assertEquals("请摇晃手机", player.text(R.id.level));
        assertFalse(Player.sounds().wasResourcePlayed(R.raw.piano));

        player.shake(6000);
        assertEquals("1", player.text(R.id.level));
        player.tapFab();
        assertEquals("暂停", player.text(R.id.level));
        Thread.sleep(150);
        int progress = player.progress();
        player.shake(6000);
        // At level 1 each tick waits 98 ms, so 300 ms would drain about three points if the pause
        // had not stopped the drain.
        Thread.sleep(300);
        assertEquals(progress, player.progress());
        assertEquals("摇晃次数： 1 次", player.text(R.id.shake_count));

        Player.sounds().clearPlayed();
        player.tapFab();
        assertEquals("1", player.text(R.id.level));
        // Resuming after a shake brings back the level and replays the piano track, unlike the
        // resume before any shake.
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.piano));
    }
}
