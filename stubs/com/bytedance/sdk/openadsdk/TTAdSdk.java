/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves:
 * no network, only the members that this app calls. Starting it always succeeds.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager adManager;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        Log.i("TTAdSdk", "started for app " + config.appId);
        adManager = new TTAdManager();
        // In this stub, success runs before init returns; the SDK reports its start later.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
