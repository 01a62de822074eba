package com.example.tripggroup;

import android.content.Context;
import android.os.Looper;

import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.login.model.LoginModel;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stored user that screens read, shared by the tests.
 */
public final class TestSupport {

    public static final String USER = "{\"id\":\"u1\",\"username\":\"zhangsan\",\"user_code\":\"UC001\",\"company_id\":\"C100\"}";

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static LoginModel storeUser() {
        LoginModel model = new Gson().fromJson(USER, LoginModel.class);
        SPUtils.putModel(app(), model);
        return model;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
