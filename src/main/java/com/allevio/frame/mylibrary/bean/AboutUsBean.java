/*
 * Plain holder for two text values, intro and release_time, reachable both as public fields and
 * through the matching getters and setters.
 */
package com.allevio.frame.mylibrary.bean;

public class AboutUsBean {

    public String intro;
    public String release_time;


    public String getIntro() {
        return intro;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }


}
