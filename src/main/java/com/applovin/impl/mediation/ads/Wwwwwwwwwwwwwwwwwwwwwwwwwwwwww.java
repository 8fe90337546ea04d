/*
 * Captures a MaxFullscreenAdImpl with a placement, an ad unit id and an Activity as a
 * MaxFullscreenAdImpl.e. Calling a() hands them to a static method on MaxFullscreenAdImpl, with
 * the instance passed in as its first argument.
 */
package com.applovin.impl.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxError;

public final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww implements MaxFullscreenAdImpl.e {
    public final String adUnitId;
    public final String placement;
    public final MaxFullscreenAdImpl impl;
    public final Activity activity;

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(MaxFullscreenAdImpl impl, String placement, String adUnitId, Activity activity) {
        this.impl = impl;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    @Override
    public final void a() {
        // The argument order differs from the constructor's: placement comes before adUnitId.
        MaxFullscreenAdImpl.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww(impl, placement, adUnitId, activity);
    }

    @Override
    public void a(MaxError error) {
        Wwwwwwwwwwwwwwwwwwwwwww.notifyFailure(this, error);
    }
}
