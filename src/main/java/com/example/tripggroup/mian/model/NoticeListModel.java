/*
 * Holds one notice as an id and a title string, each with its own getter and setter; both stay
 * null until set, and no value is checked.
 */
package com.example.tripggroup.mian.model;

/**
 * 通告
 */
public class NoticeListModel {

    private String informationId;
    private String informationTitle;

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getInformationTitle() {
        return informationTitle;
    }

    public void setInformationTitle(String informationTitle) {
        this.informationTitle = informationTitle;
    }
}
