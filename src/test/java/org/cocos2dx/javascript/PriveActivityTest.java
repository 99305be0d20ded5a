/*
 * Drives the consent screen as Android's launcher would, checking both first-launch answers and a
 * later launch. Consent lives under the key isOK in the spUtils preferences. Robolectric gives
 * each test a fresh application, so nothing is stored unless a test writes it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** Job 1: consent at launch, through the activity that the manifest's launcher intent opens. */
@RunWith(RobolectricTestRunner.class)
public class PriveActivityTest {

    private static PriveActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent through the package manager checks the manifest, so these
        // tests fail if another activity becomes the launcher.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(PriveActivity.class.getName(), launcher.activityInfo.name);
        // setup runs create, start and resume, so the dialog, or the start of the game, is in
        // place before launch returns.
        return Robolectric.buildActivity(PriveActivity.class, intent).setup().get();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the work the click posted, so the stored value, the started
        // activity or the kill is in place for the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchShowsADialogThatOnlyItsButtonsClose() {
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私协议", shadowOf(dialog).getTitle().toString());
        assertTrue(((TextView) shadowOf(dialog).getView()).getText().toString().contains("《隐私政策》"));
        assertEquals("拒绝", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("同意", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Not cancelable, so back or a touch outside cannot close the dialog without an answer.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void agreeStoresConsentAndOpensTheGame() {
        PriveActivity activity = launch();
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs().getBoolean("isOK", false));
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseEndsTheProcessAndStoresNothing() {
        PriveActivity activity = launch();
        press(DialogInterface.BUTTON_NEGATIVE);
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(prefs().contains("isOK"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedConsentOpensTheGameWithoutADialog() {
        prefs().edit().putBoolean("isOK", true).commit();
        PriveActivity activity = launch();
        // Null means that no dialog was created in this test at all, since the latest dialog is
        // reset for each test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(AppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
