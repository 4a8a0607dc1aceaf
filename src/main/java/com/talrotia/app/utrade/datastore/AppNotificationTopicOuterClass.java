/*
 * Provides registerAllExtensions, whose empty body leaves the passed registry unchanged.
 */
package com.talrotia.app.utrade.datastore;

public final class AppNotificationTopicOuterClass {
    private AppNotificationTopicOuterClass() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
