/*
 * Holds the logged-in user's profile as Gson builds it from the server's user data JSON, with
 * read-only getters. Gson maps each JSON key onto the field of the same name, so the fields double
 * as the wire format.
 */
package com.example.tripggroup.login.model;

import android.content.Context;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 登录用户, stored by SPUtils as JSON under the server's field names.
 */
public class LoginModel {

    /**
     * Field names must stay identical to the server's JSON keys; renaming one makes Gson skip that
     * key and leaves its getter returning null.
     */
    private String id;
    private String username;
    private String user_code;
    private String company_id;
    private String company_name;
    private String customer_fullName;
    private String dept_id;
    private String lastname;
    private String firstname;
    private String member_level;
    private String cellphone;
    private String logo_url;

    /**
     * The user of the server's user data.
     */
    public static LoginModel saveLogoUrlUserMsg(Context context, JSONObject data) {
        // Keys missing from data leave their fields null, and keys with no matching field are
        // ignored. The method stores nothing itself; LoginUtils.updateUserInfo persists the result
        // through SPUtils.putModel.
        return new Gson().fromJson(data.toString(), LoginModel.class);
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCustomer_fullName() {
        return customer_fullName;
    }

    public String getDept_id() {
        return dept_id;
    }

    public String getLastname() {
        return lastname;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getMember_level() {
        return member_level;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getLogo_url() {
        return logo_url;
    }
}
