/*
 * Captures a listener and a MaxAd as a MaxFullscreenAdImpl.e, so one static method on
 * MaxFullscreenAdImpl.c can be called later through a().
 */
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class Wwwwwwwwwwwwwwwwwwwwwwwwwwww implements MaxFullscreenAdImpl.e {
    public final MaxFullscreenAdImpl.c listener;
    public final MaxAd ad;

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwww(MaxFullscreenAdImpl.c listener, MaxAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void a() {
        MaxFullscreenAdImpl.c.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(listener, ad);
    }

    @Override
    public void a(MaxError error) {
        // Forwarded to the shared hook, whose empty body makes this call a no-op.
        Wwwwwwwwwwwwwwwwwwwwwww.notifyFailure(this, error);
    }
}
