/*
 * Captures a listener and a MaxAd as a MaxFullscreenAdImpl.e. Calling a() forwards both to a
 * static method on MaxFullscreenAdImpl.c.
 */
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class Wwwwwwwwwwwwwwwwwwwwwwwww implements MaxFullscreenAdImpl.e {
    public final MaxFullscreenAdImpl.c listener;
    public final MaxAd ad;

    public Wwwwwwwwwwwwwwwwwwwwwwwww(MaxFullscreenAdImpl.c listener, MaxAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void a() {
        MaxFullscreenAdImpl.c.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww(listener, ad);
    }

    @Override
    public void a(MaxError error) {
        // Forwarded to the shared hook, whose empty body makes this call a no-op.
        Wwwwwwwwwwwwwwwwwwwwwww.notifyFailure(this, error);
    }
}
