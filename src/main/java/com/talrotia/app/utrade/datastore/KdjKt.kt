/*
 * Wraps a Kdj.Builder so that Kdj settings can be filled in from a Kotlin block. There are four
 * Boolean flags and three Int values, and each is a property that reads and writes the builder
 * directly, with a clear function that resets it. All state lives in that one builder, so
 * assignments build up in any order until _build takes a snapshot of them as an immutable Kdj.
 */
package com.talrotia.app.utrade.datastore

@Suppress("UNCHECKED_CAST")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object KdjKt {
  /**
   * ProtoDslMarker is a DSL marker, so inside a nested message block the properties of this outer
   * Dsl cannot be reached without naming it.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Kdj.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Kdj.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Kdj = _builder.build()

    public var isActive: kotlin.Boolean
      /**
       * For a property starting with "is", Kotlin would name the getter isActive and the setter
       * setActive, and these explicit JVM names keep getIsActive and setIsActive so they match the
       * builder's methods.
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

    public var isShowK: kotlin.Boolean
      @JvmName("getIsShowK")
      get() = _builder.getIsShowK()
      @JvmName("setIsShowK")
      set(value) {
        _builder.setIsShowK(value)
      }
    public fun clearIsShowK() {
      _builder.clearIsShowK()
    }

    public var isShowD: kotlin.Boolean
      @JvmName("getIsShowD")
      get() = _builder.getIsShowD()
      @JvmName("setIsShowD")
      set(value) {
        _builder.setIsShowD(value)
      }
    public fun clearIsShowD() {
      _builder.clearIsShowD()
    }

    public var isShowJ: kotlin.Boolean
      @JvmName("getIsShowJ")
      get() = _builder.getIsShowJ()
      @JvmName("setIsShowJ")
      set(value) {
        _builder.setIsShowJ(value)
      }
    public fun clearIsShowJ() {
      _builder.clearIsShowJ()
    }

    public var dDay: kotlin.Int
      @JvmName("getDDay")
      get() = _builder.getDDay()
      @JvmName("setDDay")
      set(value) {
        _builder.setDDay(value)
      }
    /**
     * After clearing, reading dDay gives the field's default value instead of the last value
     * assigned.
     */
    public fun clearDDay() {
      _builder.clearDDay()
    }

    public var kDay: kotlin.Int
      @JvmName("getKDay")
      get() = _builder.getKDay()
      @JvmName("setKDay")
      set(value) {
        _builder.setKDay(value)
      }
    public fun clearKDay() {
      _builder.clearKDay()
    }

    public var rsvDay: kotlin.Int
      @JvmName("getRsvDay")
      get() = _builder.getRsvDay()
      @JvmName("setRsvDay")
      set(value) {
        _builder.setRsvDay(value)
      }
    public fun clearRsvDay() {
      _builder.clearRsvDay()
    }
  }
}
