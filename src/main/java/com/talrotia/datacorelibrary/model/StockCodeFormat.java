/*
 * Stock code format choices; the init parameters default to US_IB.
 */
package com.talrotia.datacorelibrary.model;

public enum StockCodeFormat {
    US_MS,
    US_NB,
    US_IB,
    CUSTOM
}
