package com.smaato.sdk.view;

import android.view.View;

import com.smaato.sdk.util.Disposable;

/**
 * Disposable handle that removes the view from its helper when disposed.
 */
public final class ViewTargetDisposable implements Disposable {
    public final Views.ViewsHelper helper;
    public final View              view;

    public ViewTargetDisposable(Views.ViewsHelper helper, View view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public final void dispose() {
        // Both fields are final, so every dispose call asks the same helper to remove the same
        // view.
        helper.remove(view);
    }
}
