package com.example.tripggroup.login.model;

/**
 * 登录用户, stored by SPUtils as JSON under the server's field names.
 */
public class LoginModel {

    private String id;
    private String username;
    private String user_code;
    private String company_id;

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
}
