/*
 * Checks the game screen when it is started from the intent that the consent screen fires once
 * consent is stored. During create, the screen must publish itself, start the ad SDK and make an
 * ad loader.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.cocos2dx.javascript.TapTapchannels.ads.TTAdManagerHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the game screen, opened as the consent screen opens it, sets up the ads on create. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void createStartsTheAdSdkBeforeTheScriptRuns() {
        // These statics can keep values from earlier tests, so clearing them shows that this
        // create is what sets them.
        AppActivity._activity = null;
        AppActivity.mTTAdNative = null;
        TTAdManagerHolder.IsInit = false;
        // Stored consent makes the consent screen start the game without a dialog, which gives an
        // intent to follow.
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit().putBoolean("isOK", true).commit();
        PriveActivity consent = Robolectric.buildActivity(PriveActivity.class).setup().get();
        Intent started = shadowOf(consent).getNextStartedActivity();

        AppActivity game = Robolectric.buildActivity(AppActivity.class, started).setup().get();

        assertSame(game, AppActivity._activity);
        assertTrue(TTAdManagerHolder.IsInit);
        assertNotNull(AppActivity.mTTAdNative);
    }
}
