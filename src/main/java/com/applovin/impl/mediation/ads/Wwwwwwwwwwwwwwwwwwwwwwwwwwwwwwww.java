/*
 * Captures a MaxFullscreenAdImpl together with a placement, an ad unit id, an Activity, a
 * container ViewGroup and an androidx Lifecycle as a MaxFullscreenAdImpl.e. Calling a() passes all
 * six, in the constructor's order, to one static method on MaxFullscreenAdImpl.
 */
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.MaxError;

public final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww implements MaxFullscreenAdImpl.e {
    public final ViewGroup container;
    /**
     * Stored as given and passed along untouched by a().
     */
    public final androidx.lifecycle.Lifecycle lifecycle;
    public final Activity activity;
    public final String adUnitId;
    public final String placement;
    public final MaxFullscreenAdImpl impl;

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(MaxFullscreenAdImpl impl, String placement, String adUnitId, Activity activity, ViewGroup container, androidx.lifecycle.Lifecycle lifecycle) {
        this.impl = impl;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.container = container;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void a() {
        MaxFullscreenAdImpl.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(impl, placement, adUnitId, activity, container, lifecycle);
    }

    @Override
    public void a(MaxError error) {
        // Forwarded to the shared hook, whose empty body makes this call a no-op.
        Wwwwwwwwwwwwwwwwwwwwwww.notifyFailure(this, error);
    }
}
