/*
 * Offers an extension registration hook for the app metadata schema.
 */
package com.talrotia.app.utrade.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class AppMetadataOuterClass {
    private AppMetadataOuterClass() {}
    /**
     * The body is empty, so the registry is left unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
