/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib), which no registry serves. The
 * engine runs runOnGLThread's task on its GL thread, where the game's JavaScript lives; this
 * stand-in has no GL thread and posts the task to the main looper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
