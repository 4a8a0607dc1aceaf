/*
 * Read accessors shared by Dmi and Dmi.Builder, so either can be read alike.
 */
package com.talrotia.app.utrade.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DmiOrBuilder extends MessageLiteOrBuilder {
  boolean getIsActive();

  boolean getIsShowAdxr();

  int getTimePeriod();
}
