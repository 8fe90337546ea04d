package com.applovin.mediation;

/**
 * Stand-in for a MAX load error (not served); 204 is "no fill".
 */
public class MaxError {

    /**
     * Fixed for every error, whatever the failure.
     */
    public int getCode() {
        return 204;
    }
}
