/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves:
 * no network, only the members that this app calls.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
