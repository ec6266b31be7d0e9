/*
 * Stands for the Baidu content feed's landing-page font size (the content service can't be had):
 * part of the working replacement of the feed; the landing page applies it as its text zoom.
 */
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR(100);

    final int textZoom;

    CpuLpFontSize(int textZoom) {
        this.textZoom = textZoom;
    }
}
