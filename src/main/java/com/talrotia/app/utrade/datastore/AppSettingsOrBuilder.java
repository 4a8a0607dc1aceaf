/*
 * Read-only accessors shared by the AppSettings message and its builder.
 */
package com.talrotia.app.utrade.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AppSettingsOrBuilder extends MessageLiteOrBuilder {
  long getLastUpdateTime();

  boolean getIsPriceUpDownGreenUp();
}
