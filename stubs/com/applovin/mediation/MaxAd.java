package com.applovin.mediation;

/**
 * Stand-in for a loaded MAX ad (not served).
 */
public class MaxAd {

}
