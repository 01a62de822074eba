package com.example.tripggroup.base.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Base of every presenter: holds the view that BaseActivity attaches before init(Intent).
 */
public class BasePresenter<V> {

    /**
     * null until attachView; getInternet needs it set, and it must be a Context.
     */
    private V mvpView;

    public void attachView(V view) {
        mvpView = view;
    }

    public V getMvpView() {
        return mvpView;
    }

    /**
     * Hooks, empty here; subclasses override those they use.
     */
    public void init(Intent intent) {
    }

    public void onClick(View view) {
    }

    public void onRefreshImpl(RefreshLayout refreshLayout) {
    }

    public void onLoadImpl(RefreshLayout refreshLayout) {
    }

    /**
     * Whether the device is online; the view is the screen, a Context.
     */
    public boolean getInternet() {
        ConnectivityManager manager = (ConnectivityManager) ((Context) mvpView).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false.
        return info != null && info.isConnected();
    }

    /**
     * false unless a subclass overrides it.
     */
    public boolean setLock() {
        return false;
    }
}
