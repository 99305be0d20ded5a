/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves:
 * no network, only the members that this app calls. Loads ads.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
