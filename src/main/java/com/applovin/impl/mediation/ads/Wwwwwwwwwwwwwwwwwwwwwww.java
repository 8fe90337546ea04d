/*
 * Shared failure hook for this package's MaxFullscreenAdImpl.e wrappers, called from each one's
 * a(MaxError).
 */
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public final class Wwwwwwwwwwwwwwwwwwwwwww {
    // Failures are ignored here.
    public static void notifyFailure(MaxFullscreenAdImpl.e adEventListener, MaxError maxError) {
    }
}
