/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves:
 * no network, only the members that this app calls. Every load hands over an ad at once,
 * and showing it plays it through to a verified reward.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                Log.i("TTAdSdk", "rewarded video loaded for slot " + adSlot.codeId);
                PlayThroughAd ad = new PlayThroughAd();
                // The listener is called before loadRewardVideoAd returns; the SDK calls it only
                // after it has fetched the ad over the network.
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        };
    }

    private static class PlayThroughAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "reward", 0, null);
            listener.onAdClose();
        }
    }
}
