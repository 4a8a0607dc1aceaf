/*
 * Wraps an Obv.Builder so that the two Boolean settings of an Obv message can be set by plain
 * assignment inside a Kotlin block. Reads return the builder's current value, so reading a
 * property after assigning it in the same block gives the new value, and _build then produces the
 * finished Obv.
 */
package com.talrotia.app.utrade.datastore

@Suppress("UNCHECKED_CAST")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object ObvKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Obv.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Obv.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Obv = _builder.build()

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

    public var isUseWeightedClosingPrice: kotlin.Boolean
      /**
       * The explicit JVM names keep the accessors as getIsUseWeightedClosingPrice and
       * setIsUseWeightedClosingPrice, matching the builder, instead of Kotlin's is-prefixed
       * defaults.
       */
      @JvmName("getIsUseWeightedClosingPrice")
      get() = _builder.getIsUseWeightedClosingPrice()
      @JvmName("setIsUseWeightedClosingPrice")
      set(value) {
        _builder.setIsUseWeightedClosingPrice(value)
      }
    public fun clearIsUseWeightedClosingPrice() {
      _builder.clearIsUseWeightedClosingPrice()
    }
  }
}
