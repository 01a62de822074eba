/*
 * Loader that builds its presenter through the factory on the first start, then delivers that same
 * object on each later start.
 */
package com.example.tripggroup.base.loader;

import android.content.Context;
import android.content.Loader;

/**
 * Keeps one presenter for its activity, built once with the factory.
 */
public class BasePresenterLoader<P> extends Loader<P> {

    private final PresenterFactory<P> factory;
    private P presenter;

    public BasePresenterLoader(Context context, PresenterFactory<P> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    protected void onStartLoading() {
        if (presenter == null) {
            presenter = factory.create();
        }
        deliverResult(presenter);
    }
}
