/*
 * Holds one points-goods item as five strings: image URL, id, points number, title and link URL.
 * Each value is stored as given with no checks, and stays null until its setter runs. The points
 * number is kept as text, so it is never parsed here.
 */
package com.example.tripggroup.mian.model;

/**
 * 积分商品
 */
public class WuyouJifenModel {

    private String jiFenImageUrl;
    private String jifenId;
    private String jifenNum;
    private String jifenTitle;
    private String jifenUrl;

    public void setJiFenImageUrl(String jiFenImageUrl) {
        this.jiFenImageUrl = jiFenImageUrl;
    }

    public void setJifenId(String jifenId) {
        this.jifenId = jifenId;
    }

    public String getJifenNum() {
        return jifenNum;
    }

    public void setJifenNum(String jifenNum) {
        this.jifenNum = jifenNum;
    }

    public String getJifenTitle() {
        return jifenTitle;
    }

    public void setJifenTitle(String jifenTitle) {
        this.jifenTitle = jifenTitle;
    }

    public void setJifenUrl(String jifenUrl) {
        this.jifenUrl = jifenUrl;
    }
}
