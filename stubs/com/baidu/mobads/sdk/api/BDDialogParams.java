// Stand-in for the Baidu ad SDK's download-dialog settings (ad SDK: plain stand-in).
package com.baidu.mobads.sdk.api;

public class BDDialogParams {

    private BDDialogParams() {
    }

    public static class Builder {
        private int dialogType;
        private int animStyle;

        public Builder setDlDialogType(int type) {
            dialogType = type;
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            animStyle = style;
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}
