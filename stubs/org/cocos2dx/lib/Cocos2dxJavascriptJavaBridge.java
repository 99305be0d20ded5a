/*
 * Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge (org.cocos2dx.lib), which no
 * registry serves. The engine runs the script; this stand-in logs it, so a run shows what the
 * game's script received.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
