/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves:
 * no network, only the members that this app calls. The ad request that a load asks for; the
 * stand-in keeps only the code id, since it serves every slot alike.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setUserID(String userID) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
