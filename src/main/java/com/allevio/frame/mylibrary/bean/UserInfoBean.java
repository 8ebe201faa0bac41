/*
 * Serializable profile payload: a UserBean, a block of link strings, a share block and a list of
 * CourseBean entries. LinkBean and ShareBean are declared here but also used by HomeBean, so edits
 * to them affect both payloads. Every nested type implements Serializable, which Java
 * serialization of the whole object needs.
 */
package com.allevio.frame.mylibrary.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {

    public UserBean userinfo;
    public LinkBean link;
    public ShareBean share;
    /**
     * Has no getter or setter, unlike the other three fields, so it is reached only as a public
     * field.
     */
    public List<CourseBean> course;

    public LinkBean getLink() {
        return link;
    }

    public ShareBean getShare() {
        return share;
    }

    public UserBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * Nine String values, each with a getter and setter; the three course_img entries are separate
     * fields rather than a list, so a fourth would need a new field and new accessors.
     */
    public static class LinkBean implements Serializable{

        public String agreement;
        public String privacy;
        public String help;
        public String faq;
        public String shop;
        public String aboutus;
        public String course_img_1;
        public String course_img_2;
        public String course_img_3;

        public String getAgreement() {
            return agreement;
        }

        public String getPrivacy() {
            return privacy;
        }

        public String getHelp() {
            return help;
        }

        public String getFaq() {
            return faq;
        }

        public String getShop() {
            return shop;
        }

        public String getAboutus() {
            return aboutus;
        }

        public String getCourse_img_1() {
            return course_img_1;
        }

        public String getCourse_img_2() {
            return course_img_2;
        }

        public String getCourse_img_3() {
            return course_img_3;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public void setHelp(String help) {
            this.help = help;
        }

        public void setFaq(String faq) {
            this.faq = faq;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public void setAboutus(String aboutus) {
            this.aboutus = aboutus;
        }

        public void setCourse_img_1(String course_img_1) {
            this.course_img_1 = course_img_1;
        }

        public void setCourse_img_2(String course_img_2) {
            this.course_img_2 = course_img_2;
        }

        public void setCourse_img_3(String course_img_3) {
            this.course_img_3 = course_img_3;
        }
    }

    /**
     * Share content with url, title, content and icon, all Strings that stay null until set.
     */
    public static class ShareBean implements Serializable {

        public String url;
        public String title;
        public String content;
        public String icon;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Title and url pair with public fields only and no accessors.
     */
    public static class CourseBean implements Serializable{

        public String title;
        public String url;
    }
}
