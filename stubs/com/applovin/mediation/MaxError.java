package com.applovin.mediation;

/**
 * Stand-in for a MAX load error (not served); 204 is "no fill".
 */
public class MaxError {

    public static final int NO_FILL = 204;

    public int getCode() {
        return NO_FILL;
    }

    public String getMessage() {
        return "No fill";
    }
}
