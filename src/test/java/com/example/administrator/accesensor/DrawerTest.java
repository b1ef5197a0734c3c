/*
 * Taps the items of the navigation drawer and checks what each does: a dialog text for
 * introduction and about, a toast when WeChat is missing, only a closed drawer for PK, a finished
 * activity for exit, and a back key that first closes the open drawer.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Test
    public void introductionAndAboutShowTheirTexts() {
        Player player = new Player();
        player.select(R.id.nav_introduce);
        assertTrue(dialogText().startsWith("游戏说明："));
        player.select(R.id.nav_about);
        assertTrue(dialogText().endsWith("游戏官网：shakegame.example"));
    }

    @Test
    public void shareWithoutWeChatSaysItIsMissing() {
        new Player().select(R.id.nav_share);
        // No WeChat package is installed in this test, so sharing reports it with a toast instead
        // of starting WeChat.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pkOnlyClosesTheDrawer() {
        Player player = new Player();
        DrawerLayout drawer = player.activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is fully open before the item is tapped.
        drawer.openDrawer(GravityCompat.START, false);
        player.select(R.id.nav_PK);
        // Closing the drawer animates; idle runs 60 frames of 16 ms, about one second, so the
        // close finishes before the check.
        player.idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(player.activity).getNextStartedActivity());
        assertFalse(player.activity.isFinishing());
    }

    @Test
    public void exitFinishes() {
        Player player = new Player();
        player.select(R.id.exit);
        assertTrue(player.activity.isFinishing());
    }

    @Test
    public void backClosesTheOpenDrawerThenLeaves() {
        Player player = new Player();
        DrawerLayout drawer = player.activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press is taken by the open drawer, so the activity stays.
        player.press(KeyEvent.KEYCODE_BACK);
        player.idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(player.activity.isFinishing());

        player.press(KeyEvent.KEYCODE_BACK);
        assertTrue(player.activity.isFinishing());
    }

    /**
     * Reads the first child of the latest dialog's custom view area, where the dialog's text view
     * sits.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup custom = dialog.findViewById(R.id.custom);
        return ((TextView) custom.getChildAt(0)).getText().toString();
    }
}
