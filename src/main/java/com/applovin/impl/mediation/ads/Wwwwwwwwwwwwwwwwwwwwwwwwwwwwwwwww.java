/*
 * Captures a MaxFullscreenAdImpl and an ad unit id as a MaxFullscreenAdImpl.e. Calling a() passes
 * both to a static method on MaxFullscreenAdImpl.
 */
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww implements MaxFullscreenAdImpl.e {
    public final String adUnitId;
    public final MaxFullscreenAdImpl impl;

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(MaxFullscreenAdImpl impl, String adUnitId) {
        this.impl = impl;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void a() {
        MaxFullscreenAdImpl.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(impl, adUnitId);
    }

    @Override
    public void a(MaxError error) {
        Wwwwwwwwwwwwwwwwwwwwwww.notifyFailure(this, error);
    }
}
