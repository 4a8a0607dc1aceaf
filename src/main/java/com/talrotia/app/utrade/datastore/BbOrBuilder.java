/*
 * Read accessors shared by Bb and Bb.Builder, so either can be read alike.
 */
package com.talrotia.app.utrade.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BbOrBuilder extends MessageLiteOrBuilder {
  boolean getIsActive();

  double getStandardDeviation();

  int getTimePeriod();
}
