package com.example.tripggroup.login.model;

/**
 * 手势密码: whether the account has it turned on.
 */
public class GestureModel {

    private String account;
    /**
     * isOpenGesture counts an entry only when its account matches and this is true.
     */
    private boolean open;

    public String getAccount() {
        return account;
    }

    public boolean isOpen() {
        return open;
    }
}
