/*
 * Declares no extensions, so registerAllExtensions leaves the given registry unchanged.
 */
package com.talrotia.app.utrade.datastore;

public final class FirebaseTokenOuterClass {
  private FirebaseTokenOuterClass() {}

  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
