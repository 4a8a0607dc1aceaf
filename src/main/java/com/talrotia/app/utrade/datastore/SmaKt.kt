/*
 * Wraps a Sma.Builder in a Kotlin DSL for building or copying a Sma message of five Boolean flags
 * and four Int periods. The inline sma and copy functions get a Dsl from _create, run the caller's
 * block on it, then call _build once. Each property and clear method goes straight to the wrapped
 * builder, so the Dsl keeps no state of its own.
 */
package com.talrotia.app.utrade.datastore

public object SmaKt {
  /**
   * The DSL marker stops a block nested in another proto DSL from reaching these members
   * implicitly, so an assignment cannot land on the wrong builder.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Sma.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline helpers call this internal factory; the builder is
       * stored as given, not copied, so the Dsl edits the caller's builder.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Sma.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces an immutable Sma from the builder's current state, so it must come after the
     * block's edits.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Sma = _builder.build()

    public var isActive: kotlin.Boolean
      /**
       * Without these JvmName annotations Kotlin would emit the JVM accessors as isActive and
       * setActive; the annotations pin them to getIsActive and setIsActive.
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

    public var isShowLine1: kotlin.Boolean
      @JvmName("getIsShowLine1")
      get() = _builder.getIsShowLine1()
      @JvmName("setIsShowLine1")
      set(value) {
        _builder.setIsShowLine1(value)
      }
    public fun clearIsShowLine1() {
      _builder.clearIsShowLine1()
    }

    public var isShowLine2: kotlin.Boolean
      @JvmName("getIsShowLine2")
      get() = _builder.getIsShowLine2()
      @JvmName("setIsShowLine2")
      set(value) {
        _builder.setIsShowLine2(value)
      }
    public fun clearIsShowLine2() {
      _builder.clearIsShowLine2()
    }

    public var isShowLine3: kotlin.Boolean
      @JvmName("getIsShowLine3")
      get() = _builder.getIsShowLine3()
      @JvmName("setIsShowLine3")
      set(value) {
        _builder.setIsShowLine3(value)
      }
    public fun clearIsShowLine3() {
      _builder.clearIsShowLine3()
    }

    public var isShowLine4: kotlin.Boolean
      @JvmName("getIsShowLine4")
      get() = _builder.getIsShowLine4()
      @JvmName("setIsShowLine4")
      set(value) {
        _builder.setIsShowLine4(value)
      }
    public fun clearIsShowLine4() {
      _builder.clearIsShowLine4()
    }

    /**
     * The setter passes any Int through unchecked, so zero or negative periods are accepted by
     * this Dsl.
     */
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

    public var timePeriod3: kotlin.Int
      @JvmName("getTimePeriod3")
      get() = _builder.getTimePeriod3()
      @JvmName("setTimePeriod3")
      set(value) {
        _builder.setTimePeriod3(value)
      }
    public fun clearTimePeriod3() {
      _builder.clearTimePeriod3()
    }

    public var timePeriod4: kotlin.Int
      @JvmName("getTimePeriod4")
      get() = _builder.getTimePeriod4()
      @JvmName("setTimePeriod4")
      set(value) {
        _builder.setTimePeriod4(value)
      }
    public fun clearTimePeriod4() {
      _builder.clearTimePeriod4()
    }
  }
}
