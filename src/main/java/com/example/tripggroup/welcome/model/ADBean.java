/*
 * Holds one launch ad as plain string fields filled through setters; only the image address,
 * content address, media type and the gb, js and jsmm values can be read back through getters.
 */
package com.example.tripggroup.welcome.model;

/**
 * 启动广告
 */
public class ADBean {

    /**
     * Every field is a String that stays null until its setter runs, so a getter returns null for
     * any value the ad did not supply.
     */
    private String id;
    private String title;
    private String imgUrl;
    private String contentUrl;
    private String mediaType;
    private String gb;
    private String js;
    private String jsmm;
    /**
     * The three share values, like id and title, have setters but no getters in this class, so
     * code reading an ADBean cannot get them back.
     */
    private String share_content;
    private String share_icon_url;
    private String share_title;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getGb() {
        return gb;
    }

    public void setGb(String gb) {
        this.gb = gb;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getJsmm() {
        return jsmm;
    }

    public void setJsmm(String jsmm) {
        this.jsmm = jsmm;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_icon_url(String share_icon_url) {
        this.share_icon_url = share_icon_url;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }
}
