/*
 * Starts the ad SDK with AppConfig's app id and records success in the static IsInit flag. get
 * then returns whatever manager the SDK holds, so init has to run first.
 */
package org.cocos2dx.javascript.TapTapchannels.ads;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.TapTapchannels.AppConfig;

/**
 * Starts the ad SDK with the channel's app id and hands out its ad manager. IsInit turns true only
 * when the SDK reports a successful start.
 */
public class TTAdManagerHolder {
    public static boolean IsInit;

    public static void init(Context context) {
        TTAdConfig config = new TTAdConfig.Builder().appId(AppConfig.AppId).build();
        // The outcome arrives through this callback, not as a return value. A failure is only
        // logged and leaves IsInit at its previous value.
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                IsInit = true;
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("穿山甲", "init fail: " + code + ", " + msg);
            }
        });
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
