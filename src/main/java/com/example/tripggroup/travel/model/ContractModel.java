/*
 * Plain mutable holder for one contract. Setters fill it, and ContractAdapter reads title, time
 * and type, showing type "0" as unsigned and any other value as signed.
 */
package com.example.tripggroup.travel.model;

/**
 * 合同
 */
public class ContractModel {

    private String id;
    private String title;
    private String time;
    /**
     * "0" 待签约, "1" 已签约
     */
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
