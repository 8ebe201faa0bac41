/*
 * Slide entry for an XBanner carousel, holding a title, an int resource value and a show flag, all
 * set through the constructor.
 */
package com.allevio.frame.mylibrary.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class GuideBean extends SimpleBannerInfo {

    public String title;
    public int imgres;
    public boolean show;

    public GuideBean(String title, int imgres,boolean show) {
        this.title = title;
        this.imgres = imgres;
        this.show = show;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgres(int imgres) {
        this.imgres = imgres;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getTitle() {

        return title;
    }

    public int getImgres() {
        return imgres;
    }

    public boolean isShow() {
        return show;
    }

    /**
     * Returns the int from imgres autoboxed to Integer rather than a URL string, so anything
     * reading getXBannerUrl gets an Integer.
     */
    @Override
    public Object getXBannerUrl() {
        return getImgres();
    }
}
