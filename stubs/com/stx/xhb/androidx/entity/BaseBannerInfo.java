// Stands for the XBanner library's page model (XBanner, not served). Working replacement.
package com.stx.xhb.androidx.entity;

/** One banner page's model: an image source and a title. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
