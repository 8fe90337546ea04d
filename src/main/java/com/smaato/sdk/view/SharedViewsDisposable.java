package com.smaato.sdk.view;

import com.smaato.sdk.util.Disposable;

/**
 * Shared disposable that calls {@link Views#removeAll()} when disposed.
 */
public final class SharedViewsDisposable implements Disposable {
    /**
     * This shared instance is tied to no single view; disposing it always calls Views.removeAll.
     */
    public static final SharedViewsDisposable INSTANCE = new SharedViewsDisposable();

    private SharedViewsDisposable() {
    }

    @Override
    public final void dispose() {
        Views.removeAll();
    }

}
