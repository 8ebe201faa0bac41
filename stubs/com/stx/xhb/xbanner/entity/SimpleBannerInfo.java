// Replacement for XBanner's SimpleBannerInfo (com.stx.xhb.xbanner, not served): the base of a banner
// item; subclasses return the picture to show from getXBannerUrl().
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {

    public SimpleBannerInfo() {
    }

    /**
     * The picture of this banner item (a URL, a resource id or anything the image loader takes).
     */
    public Object getXBannerUrl() {
        return null;
    }
}
