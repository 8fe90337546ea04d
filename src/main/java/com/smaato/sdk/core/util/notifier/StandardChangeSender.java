/*
 * Holds one current value and pushes each replacement to registered listeners under a single lock.
 * newValue stores the value and calls the listeners synchronously while still holding that lock. A
 * newly added listener is sent the current value at once, then each later one.
 */
package com.smaato.sdk.core.util.notifier;

import com.smaato.sdk.core.util.Objects;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

class StandardChangeSender<T> implements ChangeSender<T> {
    /**
     * Guards value and the listener set; notification also runs while holding it.
     */
    final Object lock = new Object();
    // Listeners are held weakly so that registering does not keep them alive.
    private final Set<ChangeNotifier.Listener<T>> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    private volatile T value;

    /**
     * The initial value is not null-checked, so a first listener may receive null.
     */
    StandardChangeSender(T t) {
        this.value = t;
    }

    @Override
    public void newValue(T value) {
        Objects.requireNonNull(value);
        synchronized (lock) {
            this.value = value;
            notifyListeners();
        }
    }

    private void notifyListeners() {
        // Iterate over a copy so listeners may unregister while being notified.
        for (ChangeNotifier.Listener<T> listener : new HashSet<>(this.listeners)) {
            listener.onNextValue(this.value);
        }
    }

    @Override
    public T getValue() {
        synchronized (lock) {
            return value;
        }
    }

    @Override
    public void addListener(ChangeNotifier.Listener<T> change) {
        Objects.requireNonNull(change, "Parameter listener cannot be null for StandardChangeSender::addListener");
        synchronized (lock) {
            // A listener already registered is not added again and is not re-sent the value.
            if (!listeners.contains(change)) {
                listeners.add(change);
                change.onNextValue(value);
            }
        }
    }

    @Override
    public void removeListener(ChangeNotifier.Listener<T> listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }
}
