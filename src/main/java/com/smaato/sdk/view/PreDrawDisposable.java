/*
 * Runs a consumer before each draw of a view and passes itself, so the consumer can stop the
 * callbacks by disposing. The tree observer is taken at construction and refreshed on attach.
 * Detaching disposes, which unregisters both the pre-draw and attach-state listeners.
 */
package com.smaato.sdk.view;

import android.view.View;
import android.view.ViewTreeObserver;

import com.smaato.sdk.util.Consumer;
import com.smaato.sdk.util.Disposable;

final class PreDrawDisposable implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener, Disposable {

    private final View view;
    private final Consumer<Disposable> listener;
    private       ViewTreeObserver     observer;

    PreDrawDisposable(View view, Consumer<Disposable> listener) {
        this.view = view;
        this.listener = listener;
        observer = view.getViewTreeObserver();
    }

    @Override
    public final void dispose() {
        if (observer == null) {
            return;
        }

        // Removing a listener from a dead observer throws IllegalStateException, hence the alive
        // check.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            // A dead observer can no longer be used, so fall back to the view's current one
            final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            viewTreeObserver.removeOnPreDrawListener(this);
        }

        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final boolean onPreDraw() {
        listener.accept(this);
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Re-attaching can give the view a different tree observer, so the stored one is replaced
        // to keep dispose working on the current tree.
        observer = v.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        dispose();
    }
}
