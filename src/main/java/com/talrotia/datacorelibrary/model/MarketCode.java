package com.talrotia.datacorelibrary.model;

public class MarketCode {

    public static final String CODE_N = "N"; // Not yet open.
    public static final String CODE_O = "O"; // Open.
    public static final String CODE_R = "R"; // Pre-market.
    public static final String CODE_P = "P"; // Post-market.
    public static final String CODE_C = "C"; // Closed.

    public static final String CODE_UNKNOWN = "\u0000"; // Unknown.

    public static final String STATE_N = "Not yet open"; // Not yet open.
    public static final String STATE_O = "Open"; // Open.
    public static final String STATE_R = "Pre-market"; // Pre-market.
    public static final String STATE_P = "Post-market"; // Post-market.
    public static final String STATE_C = "Closed"; // Closed.

    public static final String STATE_UNKNOWN = "Unknown state"; // Unknown.
}
