package com.example.tripggroup.base.loader;

/**
 * Builds the presenter that BasePresenterLoader keeps.
 */
public interface PresenterFactory<P> {
    /**
     * Called once per loader, on its first start.
     */
    P create();
}
