/*
 * Has the same shape as the StcFast DSL but targets StcSlow.Builder, keeping the two messages
 * distinct types though both carry an isActive flag and D and K periods. The stcSlow and copy
 * helpers hand a fresh or copied builder to _create, let the caller's block edit it through these
 * accessors, and call _build to freeze the result.
 */
package com.talrotia.app.utrade.datastore

public object StcSlowKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.StcSlow.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.StcSlow.Builder): Dsl = Dsl(builder)
    }

    /**
     * Must run last: edits made to the builder after this call do not change the returned StcSlow.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.StcSlow = _builder.build()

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
