package com.example.tripggroup.welcome.model;

/**
 * 广告
 */
public class ADBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
