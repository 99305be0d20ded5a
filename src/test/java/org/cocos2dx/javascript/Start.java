/*
 * Plays one launch of the app step by step and prints what happens: the launcher screen from the
 * manifest, its dialog and buttons, and the chosen answer. It then prints whether the process
 * ended, the next screen started and, if asked, the script callbacks of a video load. Each stop
 * just returns.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.Button;
import android.widget.TextView;

import org.cocos2dx.javascript.TapTapchannels.ads.RewardVideoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Starts the app with Robolectric playing Android: {@code mvn -q test -Dtest=Start}, optionally with
 * {@code -Danswer=同意} or {@code -Danswer=拒绝} to press a consent button and {@code -Dvideo=TYPE}
 * to then ask the game screen for a rewarded video as the game's script does. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Routes android.util.Log to standard output, so the SDK stub's messages and the script
        // strings logged by the bridge stub appear in the run.
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Reads the launcher class from the manifest instead of naming it, then sets it as the
        // intent's component, which launch needs.
        String launcherActivity = app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
        Activity activity = launch(launcher.setClassName(app, launcherActivity));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String answer = System.getProperty("answer");
        // No dialog means the launched screen asked nothing, so the run goes straight to whatever
        // screen it started.
        if (dialog != null) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
            System.out.println(((TextView) shadowOf(dialog).getView()).getText());
            Button refuse = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button agree = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            System.out.println("[" + refuse.getText() + "] [" + agree.getText() + "]");
            if (answer == null) {
                return;
            }
            // The property must equal a button's text exactly, so -Danswer=同意 picks the positive
            // button; text found on neither button gives null.
            Button pressed = answer.contentEquals(agree.getText()) ? agree : answer.contentEquals(refuse.getText()) ? refuse : null;
            if (pressed == null) {
                System.out.println("No button reads " + answer);
                return;
            }
            System.out.println("Pressed: " + answer);
            pressed.performClick();
            // Runs what the click posted before the kill or the next screen is checked.
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (ShadowProcess.wasKilled(Process.myPid())) {
            System.out.println("The process was ended.");
            return;
        }
        // The intent the screen started, or null if it started none, which ends the run.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return;
        }
        activity = launch(next);
        String video = System.getProperty("video");
        if (video != null && activity instanceof AppActivity) {
            System.out.println("Script: RewardVideoActivity.loadAd(\"" + video + "\")");
            RewardVideoActivity.loadAd(video);
            // Idling runs the callback that runOnGLThread posted to the main looper in the stub,
            // so the bridge logs it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("Launched: " + intent.getComponent().getClassName());
        // The intent must name a component; asSubclass throws ClassCastException for a class that
        // is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
