/*
 * Lets Kotlin code fill an Rsi message inside a block: Dsl wraps one Rsi.Builder, each property
 * getter and setter and each clear function reads or writes that builder directly, and _build
 * turns its current state into an immutable Rsi. A Dsl can only be made through _create, and the
 * top-level rsi and copy functions call _create, run the block, then call _build.
 */
package com.talrotia.app.utrade.datastore

public object RsiKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Rsi.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Rsi.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new message from the builder's current state, so later edits through the
     * Dsl do not change a message already built.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Rsi = _builder.build()

    public var isActive: kotlin.Boolean
      /**
       * JvmName keeps the JVM accessors as getIsActive and setIsActive; without it Kotlin would
       * name them isActive and setActive for a property starting with "is".
       */
      @JvmName("getIsActive")
      get() = _builder.getIsActive()
      @JvmName("setIsActive")
      set(value) {
        _builder.setIsActive(value)
      }
    public fun clearIsActive() {
      _builder.clearIsActive()
    }

    public var isShowSma: kotlin.Boolean
      @JvmName("getIsShowSma")
      get() = _builder.getIsShowSma()
      @JvmName("setIsShowSma")
      set(value) {
        _builder.setIsShowSma(value)
      }
    public fun clearIsShowSma() {
      _builder.clearIsShowSma()
    }

    /**
     * Nothing here checks the range: zero or negative numbers go straight to the builder, and
     * clearTimePeriod resets the field to 0.
     */
    public var timePeriod: kotlin.Int
      @JvmName("getTimePeriod")
      get() = _builder.getTimePeriod()
      @JvmName("setTimePeriod")
      set(value) {
        _builder.setTimePeriod(value)
      }
    public fun clearTimePeriod() {
      _builder.clearTimePeriod()
    }

    public var timePeriodSma: kotlin.Int
      @JvmName("getTimePeriodSma")
      get() = _builder.getTimePeriodSma()
      @JvmName("setTimePeriodSma")
      set(value) {
        _builder.setTimePeriodSma(value)
      }
    public fun clearTimePeriodSma() {
      _builder.clearTimePeriodSma()
    }
  }
}
