/*
 * Installs a package named like WeChat and checks that sharing from the drawer starts it with the
 * history best-speed text.
 */
package com.example.administrator.accesensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Its own class: the share manager keeps the first launch's context for the whole process. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void shareSendsTheBestSpeedToWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Player player = new Player();
        shadowOf(player.activity.getPackageManager()).installPackage(weChat);
        player.select(R.id.nav_share);

        // The share manager works on the application context, so the started intent is recorded on
        // the application, not on the activity.
        Intent intent = shadowOf(player.activity.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        assertEquals(player.text(R.id.his_score), intent.getStringExtra("_wxtextobject_text"));
    }
}
