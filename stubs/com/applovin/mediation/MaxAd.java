package com.applovin.mediation;

/**
 * Stand-in for a loaded MAX ad (not served).
 */
public class MaxAd {

    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
