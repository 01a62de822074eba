/*
 * Screens build no UI in onCreate: the presenter arrives through the LoaderManager, and
 * onLoadFinished runs the setup chain at most once per presenter. The class also gives subclasses
 * back navigation, the entry animation, toasts and a two-button dialog it keeps so it can be
 * dismissed later.
 */
package com.example.tripggroup.base.view;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.tripggroup.base.presenter.BasePresenter;
import com.example.tripggroup.common.view.ButtonsDialog;
import com.example.tripggroup1.R;

/**
 * Base of every MVP screen: gets its presenter from the Loader, attaches itself as the view, hands
 * the presenter the intent, then runs createView, init, initEvent and initData.
 */
public abstract class BaseActivity<V, P> extends Activity implements LoaderManager.LoaderCallbacks<P> {

    protected P presenter;
    private Bundle savedState;
    private ButtonsDialog buttonsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept because createView runs later, in onLoadFinished, and still needs the state that
        // was passed to onCreate.
        savedState = savedInstanceState;
        // Loader id 0 with this activity as callbacks; the presenter comes back in onLoadFinished
        // once the loader starts.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader<P> loader, P data) {
        // BasePresenterLoader delivers on every start, so without this guard attach, init and the
        // four setup steps would run again on each delivery.
        if (presenter != null) {
            return;
        }
        presenter = data;
        ((BasePresenter<V>) presenter).attachView((V) this);
        ((BasePresenter<V>) presenter).init(getIntent());
        // The presenter has its view and intent before the subclass builds its views, so
        // createView and the later steps may already call into it.
        createView(savedState);
        init();
        initEvent();
        initData();
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        // After a reset the next delivery is treated as the first and runs the whole setup again.
        presenter = null;
    }

    protected abstract void createView(Bundle savedInstanceState);

    protected abstract void init();

    protected abstract void initEvent();

    protected abstract void initData();

    public Context getInstance() {
        return this;
    }

    /**
     * 标题栏返回
     */
    public void onLeft(View v) {
        finish();
    }

    /**
     * 进入界面动画
     */
    public void jumpAnim() {
        overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showTwoButtonDialog(String message, boolean flag, ButtonsDialog.SubmitListener listener) {
        // Each call replaces the stored reference, so dismissButtonDialog closes only the most
        // recent dialog.
        buttonsDialog = new ButtonsDialog(this, message, flag, listener);
        buttonsDialog.show();
    }

    public void dismissButtonDialog() {
        if (buttonsDialog != null) {
            buttonsDialog.dismiss();
        }
    }
}
