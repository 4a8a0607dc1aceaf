/*
 * Gives a block-style Kotlin DSL over StcFast.Builder for one Boolean flag and two Int periods, D
 * and K. A Dsl can only be made through _create, since its constructor is private; the stcFast and
 * copy helpers create it, apply the caller's block, and finish with _build. Every accessor reads
 * or writes the builder at once.
 */
package com.talrotia.app.utrade.datastore

public object StcFastKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder:  com.talrotia.app.utrade.datastore.StcFast.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder:  com.talrotia.app.utrade.datastore.StcFast.Builder): Dsl =
        Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build():  com.talrotia.app.utrade.datastore.StcFast = _builder.build()

    public var isActive: kotlin.Boolean
      @JvmName("getIsActive")
      get() = _builder.getIsActive()
      @JvmName("setIsActive")
      set(value) {
        _builder.setIsActive(value)
      }
    public fun clearIsActive() {
      _builder.clearIsActive()
    }

    /**
     * Values go to the builder with no range check, so zero or negative periods are accepted here.
     */
    public var timePeriodD: kotlin.Int
      @JvmName("getTimePeriodD")
      get() = _builder.getTimePeriodD()
      @JvmName("setTimePeriodD")
      set(value) {
        _builder.setTimePeriodD(value)
      }
    public fun clearTimePeriodD() {
      _builder.clearTimePeriodD()
    }

    public var timePeriodK: kotlin.Int
      @JvmName("getTimePeriodK")
      get() = _builder.getTimePeriodK()
      @JvmName("setTimePeriodK")
      set(value) {
        _builder.setTimePeriodK(value)
      }
    public fun clearTimePeriodK() {
      _builder.clearTimePeriodK()
    }
  }
}
