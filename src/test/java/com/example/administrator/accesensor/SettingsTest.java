/*
 * Checks the settings screen: its defaults with nothing saved, the saved choices it shows, that
 * each difficulty button stores its threshold in the preferences named set, and that the sound
 * switch takes effect on a running main screen.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsOpenFromTheDrawerWithTheDefaults() {
        GameSet set = new Player().openSettings();
        assertTrue(((RadioButton) set.findViewById(R.id.bt_open)).isChecked());
        assertTrue(((RadioButton) set.findViewById(R.id.bt_normal)).isChecked());
    }

    @Test
    public void savedChoicesAreShown() {
        // Written before the screen is built, so the screen must read them when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("set", Context.MODE_PRIVATE).edit()
                .putBoolean("sound", false).putInt("level", 3000).commit();
        GameSet set = Robolectric.setupActivity(GameSet.class);
        assertTrue(((RadioButton) set.findViewById(R.id.bt_close)).isChecked());
        assertTrue(((RadioButton) set.findViewById(R.id.bt_simple)).isChecked());
    }

    @Test
    public void eachDifficultyIsSaved() {
        GameSet set = Robolectric.setupActivity(GameSet.class);
        SharedPreferences saved = set.getSharedPreferences("set", Context.MODE_PRIVATE);
        int[] buttons = {R.id.bt_simple, R.id.bt_dif, R.id.bt_normal};
        // Normal comes last because it starts checked; in this order every click changes the
        // checked button.
        int[] levels = {3000, 7000, 5000};
        for (int i = 0; i < buttons.length; i++) {
            set.findViewById(buttons[i]).performClick();
            // A missing key reads as 0, so a click that saves nothing fails here.
            assertEquals(levels[i], saved.getInt("level", 0));
        }
    }

    @Test
    public void soundChoiceIsSavedAndAppliedAtOnce() {
        Player player = new Player();
        GameSet set = player.openSettings();
        SharedPreferences saved = set.getSharedPreferences("set", Context.MODE_PRIVATE);
        set.findViewById(R.id.bt_close).performClick();
        assertFalse(saved.getBoolean("sound", true));
        Player.sounds().clearPlayed();
        // With sound off, coming back to the main screen plays no background track.
        player.controller.pause().stop().restart();
        assertFalse(Player.sounds().wasResourcePlayed(R.raw.background));

        set.findViewById(R.id.bt_open).performClick();
        assertTrue(saved.getBoolean("sound", false));
        // Turning sound on while the main screen is stopped takes effect on its next start.
        player.controller.start().resume();
        assertTrue(Player.sounds().wasResourcePlayed(R.raw.background));
    }
}
