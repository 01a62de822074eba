/*
 * Holds one home-banner item as eight plain fields: id, image route, type, title, content, icon
 * URL, link URL and an ad flag. Each is set and read through its own accessor, with no checks on
 * any value. The strings stay null and the flag stays false until a setter runs.
 */
package com.example.tripggroup.mian.model;

/**
 * 首页轮播图
 */
public class HMAdviceInfo {

    private String id;
    private String imgRoute;
    private String type;
    private String titleName;
    private String content;
    private String iconUrl;
    private String url;
    /**
     * Read through isAdFlag; it stays false unless setAdFlag(true) is called.
     */
    private boolean adFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgRoute() {
        return imgRoute;
    }

    public void setImgRoute(String imgRoute) {
        this.imgRoute = imgRoute;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAdFlag() {
        return adFlag;
    }

    public void setAdFlag(boolean adFlag) {
        this.adFlag = adFlag;
    }
}
