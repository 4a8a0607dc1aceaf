/*
 * Wraps an Ema protobuf builder in a Kotlin DSL so that an Ema message can be built or edited by
 * assigning properties. Each property reads and writes straight through to the single builder held
 * by Dsl, and no other state is kept. The calls must run in order: _create wraps a builder, the
 * caller's block changes it, and _build turns it into an immutable message. The ema and copy
 * functions follow that order.
 */
package com.talrotia.app.utrade.datastore

object EmaKt {
  /**
   * The constructor is private, so instances come only from _create, and each Dsl owns one builder
   * for its whole life.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Ema.Builder
  ) {
    companion object {
      /**
       * PublishedApi on an internal function lets the public inline ema and copy functions call it
       * after they are inlined into other modules. JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Ema.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds from the builder's current state. Setter calls made after _build change the
     * builder but not the message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Ema = _builder.build()

    /**
     * Without JvmName, Kotlin would name the Java getter of an "is"-prefixed property isActive().
     * The annotation keeps it as getIsActive.
     */
    var isActive: kotlin.Boolean
      @JvmName("getIsActive")
      get() = _builder.getIsActive()
      @JvmName("setIsActive")
      set(value) {
        _builder.setIsActive(value)
      }
    /**
     * Resets the field on the builder to its default value instead of assigning one.
     */
    fun clearIsActive() {
      _builder.clearIsActive()
    }

    /**
     * The four isShowLine flags follow the same pass-through pattern as isActive.
     */
    var isShowLine1: kotlin.Boolean
      @JvmName("getIsShowLine1")
      get() = _builder.getIsShowLine1()
      @JvmName("setIsShowLine1")
      set(value) {
        _builder.setIsShowLine1(value)
      }
    fun clearIsShowLine1() {
      _builder.clearIsShowLine1()
    }

    var isShowLine2: kotlin.Boolean
      @JvmName("getIsShowLine2")
      get() = _builder.getIsShowLine2()
      @JvmName("setIsShowLine2")
      set(value) {
        _builder.setIsShowLine2(value)
      }
    fun clearIsShowLine2() {
      _builder.clearIsShowLine2()
    }

    var isShowLine3: kotlin.Boolean
      @JvmName("getIsShowLine3")
      get() = _builder.getIsShowLine3()
      @JvmName("setIsShowLine3")
      set(value) {
        _builder.setIsShowLine3(value)
      }
    fun clearIsShowLine3() {
      _builder.clearIsShowLine3()
    }

    var isShowLine4: kotlin.Boolean
      @JvmName("getIsShowLine4")
      get() = _builder.getIsShowLine4()
      @JvmName("setIsShowLine4")
      set(value) {
        _builder.setIsShowLine4(value)
      }
    fun clearIsShowLine4() {
      _builder.clearIsShowLine4()
    }

    /**
     * No range check is done here. Any Int, including zero or a negative value, goes to the
     * builder unchanged.
     */
    var timePeriod1: kotlin.Int
      @JvmName("getTimePeriod1")
      get() = _builder.getTimePeriod1()
      @JvmName("setTimePeriod1")
      set(value) {
        _builder.setTimePeriod1(value)
      }
    fun clearTimePeriod1() {
      _builder.clearTimePeriod1()
    }

    var timePeriod2: kotlin.Int
      @JvmName("getTimePeriod2")
      get() = _builder.getTimePeriod2()
      @JvmName("setTimePeriod2")
      set(value) {
        _builder.setTimePeriod2(value)
      }
    fun clearTimePeriod2() {
      _builder.clearTimePeriod2()
    }

    var timePeriod3: kotlin.Int
      @JvmName("getTimePeriod3")
      get() = _builder.getTimePeriod3()
      @JvmName("setTimePeriod3")
      set(value) {
        _builder.setTimePeriod3(value)
      }
    fun clearTimePeriod3() {
      _builder.clearTimePeriod3()
    }

    var timePeriod4: kotlin.Int
      @JvmName("getTimePeriod4")
      get() = _builder.getTimePeriod4()
      @JvmName("setTimePeriod4")
      set(value) {
        _builder.setTimePeriod4(value)
      }
    fun clearTimePeriod4() {
      _builder.clearTimePeriod4()
    }
  }
}
