/*
 * Read accessors shared by the ChartSettings message and its builder: a shape enum, fifteen nested
 * message fields each paired with a has-method, and a timestamp.
 */
package com.talrotia.app.utrade.datastore;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ChartSettingsOrBuilder extends MessageLiteOrBuilder {
  /**
   * Raw enum number, which can hold values that ChartShape has no constant for.
   */
  int getShapeValue();

  ChartShape getShape();

  /**
   * Use the has-methods to test presence, because the getters return a default message when a
   * field is unset.
   */
  boolean hasBb();

  Bb getBb();

  boolean hasDmi();

  Dmi getDmi();

  boolean hasEma();

  Ema getEma();

  boolean hasKdj();

  Kdj getKdj();

  boolean hasMacd();

  Macd getMacd();

  boolean hasObv();

  Obv getObv();

  boolean hasRoc();

  Roc getRoc();

  boolean hasRsi();

  Rsi getRsi();

  boolean hasSar();

  Sar getSar();

  boolean hasSma();

  Sma getSma();

  boolean hasStcFast();

  StcFast getStcFast();

  boolean hasStcSlow();

  StcSlow getStcSlow();

  boolean hasVol();

  Vol getVol();

  boolean hasWillPr();

  WillPr getWillPr();

  boolean hasWma();

  Wma getWma();

  long getLastUpdatedTime();
}
