/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves:
 * no network, only the members that this app calls. The settings that start the SDK.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
