/*
 * Lets Kotlin code fill in a Macd message through a block. Dsl keeps one Macd.Builder, and
 * isActive, timePeriod1, timePeriod2 and diff each read or write their own field on it, with a
 * clear function to reset each one. Values are not checked here, so any Int, zero or negative
 * included, goes to the builder as it is.
 */
package com.talrotia.app.utrade.datastore

@Suppress("UNCHECKED_CAST")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object MacdKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Macd.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Macd.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called after the caller's block has run, so every assignment made in the block is in the
     * returned Macd.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Macd = _builder.build()

    public var isActive: kotlin.Boolean
      /**
       * Named explicitly so that the JVM getter is getIsActive rather than Kotlin's default
       * isActive.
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

    public var timePeriod1: kotlin.Int
      @JvmName("getTimePeriod1")
      get() = _builder.getTimePeriod1()
      @JvmName("setTimePeriod1")
      set(value) {
        _builder.setTimePeriod1(value)
      }
    public fun clearTimePeriod1() {
      _builder.clearTimePeriod1()
    }

    public var timePeriod2: kotlin.Int
      @JvmName("getTimePeriod2")
      get() = _builder.getTimePeriod2()
      @JvmName("setTimePeriod2")
      set(value) {
        _builder.setTimePeriod2(value)
      }
    public fun clearTimePeriod2() {
      _builder.clearTimePeriod2()
    }

    public var diff: kotlin.Int
      @JvmName("getDiff")
      get() = _builder.getDiff()
      @JvmName("setDiff")
      set(value) {
        _builder.setDiff(value)
      }
    public fun clearDiff() {
      _builder.clearDiff()
    }
  }
}
