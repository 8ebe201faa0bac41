// Stand-in for the Umeng share SDK (plain stand-in): the share targets the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WEIXIN; Umeng's enum lists many platforms.
     */
    WEIXIN
}
