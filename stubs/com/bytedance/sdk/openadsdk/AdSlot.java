// Stand-in for the Pangle ad SDK's AdSlot (ad SDK: plain stand-in; keeps the ad place and its requested size).
// The express-ad setters (issue 4) are accepted: deep link, count, express size, load type.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final String codeId;
    private final int width;
    private final int height;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        width = builder.width;
        height = builder.height;
    }

    public String getCodeId() {
        return codeId;
    }

    /** The express view's accepted width, in dp. */
    public float getExpressViewAcceptedWidth() {
        return width;
    }

    public static class Builder {
        private String codeId;
        private int width;
        private int height;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        /**
         * Truncates to whole dp and writes the same fields as setImageAcceptedSize, so the later
         * call wins; the Pangle AdSlot keeps the two sizes apart.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.width = (int) width;
            this.height = (int) height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
