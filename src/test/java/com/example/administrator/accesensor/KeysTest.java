package com.example.administrator.accesensor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {
    @Test
    public void backClosesTheOpenDrawerThenLeaves() {
        Player player = new Player();
        DrawerLayout drawer = player.activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        player.press(KeyEvent.KEYCODE_BACK);
        player.idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(player.activity.isFinishing());

        player.press(KeyEvent.KEYCODE_BACK);
        assertTrue(player.activity.isFinishing());
    }
}
