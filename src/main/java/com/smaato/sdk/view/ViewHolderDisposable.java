package com.smaato.sdk.view;

import android.view.View;

import com.smaato.sdk.util.Disposable;

/**
 * Disposable handle that passes the view to its remover when disposed.
 */
public final class ViewHolderDisposable implements Disposable {
    public final Views.ViewsRemover helper;
    public final View view;

    public ViewHolderDisposable(Views.ViewsRemover helper, View view) {
        this.view = view;
        this.helper = helper;
    }

    @Override
    public final void dispose() {
        // Both fields are final, so every dispose call passes the same view to the same remover.
        helper.remove(view);
    }
}
