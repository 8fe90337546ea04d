/*
 * Captures a listener, an ad, a rewarded flag, an ie value and an error as a
 * MaxFullscreenAdImpl.e. Calling a() passes all five to a static method on MaxFullscreenAdImpl.c.
 */
package com.applovin.impl.mediation.ads;

import com.applovin.impl.ie;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public final class Wwwwwwwwwwwwwwwwwwwwwwwwwwwww implements MaxFullscreenAdImpl.e {
    public final MaxAd ad;
    public final MaxFullscreenAdImpl.c listener;
    public final MaxError error;
    public final ie displayOptions;
    public final boolean rewarded;

    public Wwwwwwwwwwwwwwwwwwwwwwwwwwwww(MaxFullscreenAdImpl.c listener, MaxAd ad, boolean rewarded, ie displayOptions, MaxError error) {
        this.listener = listener;
        this.ad = ad;
        this.rewarded = rewarded;
        this.displayOptions = displayOptions;
        this.error = error;
    }

    @Override
    public final void a() {
        // The five values are passed unchanged, in the same order the constructor took them.
        MaxFullscreenAdImpl.c.Wwwwwwwwwwwwwwwwwwwwwwwwwwwwww(listener, ad, rewarded, displayOptions, error);
    }

    @Override
    public void a(MaxError error) {
        // Forwarded to the shared hook, whose empty body makes this call a no-op.
        Wwwwwwwwwwwwwwwwwwwwwww.notifyFailure(this, error);
    }
}
