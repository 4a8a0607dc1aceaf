/*
 * Registers no extensions, so registerAllExtensions leaves the registry unchanged; the private
 * constructor blocks instances.
 */
package com.talrotia.app.utrade.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class StockCodeHistoryOuterClass {
    private StockCodeHistoryOuterClass() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
