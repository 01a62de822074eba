package com.example.tripggroup.base.presenter;

import android.content.Intent;
import android.view.View;

/**
 * Base of every presenter: holds the view that BaseActivity attaches before init(Intent).
 */
public class BasePresenter<V> {

    private V mvpView;

    public void attachView(V view) {
        mvpView = view;
    }

    public V getMvpView() {
        return mvpView;
    }

    public void init(Intent intent) {
    }

    public void onClick(View view) {
    }

    public boolean setLock() {
        return false;
    }
}
