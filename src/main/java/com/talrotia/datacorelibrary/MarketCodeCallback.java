/*
 * Single-method listener through which a market code string is handed to the implementer.
 */
package com.talrotia.datacorelibrary;

public interface MarketCodeCallback {
    public void callback(String marketCode);
}
