/*
 * Cannot be instantiated, and registerAllExtensions does nothing with the registry because its
 * body is empty.
 */
package com.talrotia.app.utrade.datastore;

import com.google.protobuf.ExtensionRegistryLite;

public final class ChartSettingsOuterClass {
  private ChartSettingsOuterClass() {}

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}
