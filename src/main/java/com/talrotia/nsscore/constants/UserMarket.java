package com.talrotia.nsscore.constants;

/**
 * The enum User market.
 *
 */
public enum UserMarket {
    /**
     * Ordinals follow this order, so reordering changes ordinal() and compareTo results.
     */
    HK,
    SH,
    SZ,
    US_PRE,
    US_CORE,
    US_POST;

}
