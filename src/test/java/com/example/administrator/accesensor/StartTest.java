/*
 * Seeds a saved record of 5000 and a hard threshold of 7000 before launch, saves a drawing of the
 * start screen, and checks the start text, the record shown as 2.4, the background track and that
 * the threshold is applied.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start, which also saves what the screen shows as target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startShowsPromptAndBestSpeedAndAppliesSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("score", Context.MODE_PRIVATE).edit().putInt("scores", 5000).commit();
        // Both are written before launch so the screen reads them when it is created.
        context.getSharedPreferences("set", Context.MODE_PRIVATE).edit().putInt("level", 7000).commit();

        Player player = new Player();
        // The native graphics mode makes draw render real pixels for the image.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            player.draw().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals("点击按钮开始游戏", player.text(R.id.level));
        assertEquals("历史最高手速：2.4 次/秒", player.text(R.id.his_score));
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.background));
        player.tapFab();
        player.shake(6000);
        // 6000 is under the saved threshold of 7000, so it does not count.
        assertEquals("请摇晃手机", player.text(R.id.level));
        player.shake(7000);
        assertEquals("1", player.text(R.id.level));
    }
}
