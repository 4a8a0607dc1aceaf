/*
 * Non-instantiable holder whose registerAllExtensions leaves the given registry unchanged.
 */
package com.talrotia.app.utrade.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class SearchHistoryOuterClass {
    private SearchHistoryOuterClass() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
