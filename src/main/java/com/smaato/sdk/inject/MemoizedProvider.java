package com.smaato.sdk.inject;

import androidx.annotation.NonNull;

/**
 * This class ensures only one instance of T is created.
 */
final class MemoizedProvider<T> implements Provider<T> {

    /**
     * Both fields are volatile so a value written under the lock is seen by threads that read it
     * without locking.
     */
    private volatile Provider<T> delegate;
    private volatile Object instance;

    MemoizedProvider(@NonNull Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        // gets an already initialised instance
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                // having a look again
                result = instance;
                // Checked again under the lock so two threads that both saw null do not both call
                // the delegate.
                if (result == null) {
                    // initialize
                    result = instance = delegate.get();
                    // The delegate is not needed after this, so its reference is released.
                    delegate = null;
                }
            }
        }
        //noinspection unchecked
        return (T) result;
    }
}
