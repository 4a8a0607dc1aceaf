/*
 * Kotlin builder DSL for the Wma protobuf message, which holds an on/off flag, four
 * line-visibility flags and four integer periods. Dsl wraps a Wma.Builder and forwards every
 * property read, write and clear to it. The wma function starts from a fresh builder and copy
 * starts from toBuilder of an existing message; both then run the caller's block and call build.
 */
package com.talrotia.app.utrade.datastore

/**
 * Example: wma { isActive = true; timePeriod1 = 10 } returns a Wma with those two fields set and
 * every other field at its default.
 */
@kotlin.jvm.JvmName("-initializewma")
inline fun wma(block: com.talrotia.app.utrade.datastore.WmaKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Wma =
  com.talrotia.app.utrade.datastore.WmaKt.Dsl._create(com.talrotia.app.utrade.datastore.Wma.newBuilder()).apply { block() }._build()
object WmaKt {
  // ProtoDslMarker is a DSL marker, so inside nested builder blocks an outer Dsl receiver cannot
  // be used implicitly.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Wma.Builder
  ) {
    companion object {
      /**
       * It is internal but PublishedApi because the public inline functions wma and copy are
       * inlined into callers and must still reach the private constructor through it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Wma.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Wma = _builder.build()

    /**
     * JvmName keeps the Java-visible names getIsActive and setIsActive; without it, Kotlin
     * compiles an is-prefixed property to isActive and setActive.
     */
    var isActive: kotlin.Boolean
      @JvmName("getIsActive")
      get() = _builder.isActive
      @JvmName("setIsActive")
      set(value) {
        _builder.isActive = value
      }
    /**
     * Clearing returns the field to the message default instead of keeping the last assigned
     * value.
     */
    fun clearIsActive() {
      _builder.clearIsActive()
    }

    var isShowLine1: kotlin.Boolean
      @JvmName("getIsShowLine1")
      get() = _builder.isShowLine1
      @JvmName("setIsShowLine1")
      set(value) {
        _builder.isShowLine1 = value
      }
    fun clearIsShowLine1() {
      _builder.clearIsShowLine1()
    }

    var isShowLine2: kotlin.Boolean
      @JvmName("getIsShowLine2")
      get() = _builder.isShowLine2
      @JvmName("setIsShowLine2")
      set(value) {
        _builder.isShowLine2 = value
      }
    fun clearIsShowLine2() {
      _builder.clearIsShowLine2()
    }

    var isShowLine3: kotlin.Boolean
      @JvmName("getIsShowLine3")
      get() = _builder.isShowLine3
      @JvmName("setIsShowLine3")
      set(value) {
        _builder.isShowLine3 = value
      }
    fun clearIsShowLine3() {
      _builder.clearIsShowLine3()
    }

    var isShowLine4: kotlin.Boolean
      @JvmName("getIsShowLine4")
      get() = _builder.isShowLine4
      @JvmName("setIsShowLine4")
      set(value) {
        _builder.isShowLine4 = value
      }
    fun clearIsShowLine4() {
      _builder.clearIsShowLine4()
    }

    var timePeriod1: kotlin.Int
      @JvmName("getTimePeriod1")
      get() = _builder.timePeriod1
      @JvmName("setTimePeriod1")
      set(value) {
        _builder.timePeriod1 = value
      }
    fun clearTimePeriod1() {
      _builder.clearTimePeriod1()
    }

    var timePeriod2: kotlin.Int
      @JvmName("getTimePeriod2")
      get() = _builder.timePeriod2
      @JvmName("setTimePeriod2")
      set(value) {
        _builder.timePeriod2 = value
      }
    fun clearTimePeriod2() {
      _builder.clearTimePeriod2()
    }

    var timePeriod3: kotlin.Int
      @JvmName("getTimePeriod3")
      get() = _builder.timePeriod3
      @JvmName("setTimePeriod3")
      set(value) {
        _builder.timePeriod3 = value
      }
    fun clearTimePeriod3() {
      _builder.clearTimePeriod3()
    }

    var timePeriod4: kotlin.Int
      @JvmName("getTimePeriod4")
      get() = _builder.timePeriod4
      @JvmName("setTimePeriod4")
      set(value) {
        _builder.timePeriod4 = value
      }
    fun clearTimePeriod4() {
      _builder.clearTimePeriod4()
    }
  }
}
/**
 * Unlike wma, this starts from this message's values, so old.copy { timePeriod2 = 20 } changes
 * only timePeriod2 and leaves the original message unchanged.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.talrotia.app.utrade.datastore.Wma.copy(block: com.talrotia.app.utrade.datastore.WmaKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Wma =
  com.talrotia.app.utrade.datastore.WmaKt.Dsl._create(this.toBuilder()).apply { block() }._build()
