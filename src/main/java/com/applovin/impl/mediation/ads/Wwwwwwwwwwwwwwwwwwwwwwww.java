/*
 * Captures a listener, an ad unit id and an error as a MaxFullscreenAdImpl.e. Calling a() passes
 * all three to a static method on MaxFullscreenAdImpl.c, so the notification can be stored and
 * made later.
 */
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public final class Wwwwwwwwwwwwwwwwwwwwwwww implements MaxFullscreenAdImpl.e {
    public final MaxError error;
    public final MaxFullscreenAdImpl.c listener;
    public final String adUnitId;

    public Wwwwwwwwwwwwwwwwwwwwwwww(MaxFullscreenAdImpl.c listener, String adUnitId, MaxError error) {
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.error = error;
    }

    @Override
    public final void a() {
        MaxFullscreenAdImpl.c.Wwwwwwwwwwwwwwwwwwwwwwwwwwwww(listener, adUnitId, error);
    }

    @Override
    public void a(MaxError error) {
        // The error goes to the shared hook, whose body is empty, so it has no effect here.
        Wwwwwwwwwwwwwwwwwwwwwww.notifyFailure(this, error);
    }
}
