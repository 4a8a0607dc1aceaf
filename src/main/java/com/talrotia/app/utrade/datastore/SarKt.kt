/*
 * Lets Kotlin code fill a Sar message inside a block: Dsl wraps one Sar.Builder, and each property
 * and clear function reads or writes that builder directly. The sar and copy functions create the
 * Dsl through _create, run the caller's block on it and finish with _build, which returns the
 * immutable message.
 */
package com.talrotia.app.utrade.datastore

public object SarKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Sar.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Sar.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Sar = _builder.build()

    public var isActive: kotlin.Boolean
      /**
       * JvmName fixes the JVM accessor names as getIsActive and setIsActive instead of Kotlin's
       * default isActive and setActive.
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

    /**
     * Any Double is stored as given, including negative, NaN or infinite values; nothing here
     * compares it with maxAccelerationFactor, and clearing it resets it to 0.0.
     */
    public var accelerationFactor: kotlin.Double
      @JvmName("getAccelerationFactor")
      get() = _builder.getAccelerationFactor()
      @JvmName("setAccelerationFactor")
      set(value) {
        _builder.setAccelerationFactor(value)
      }
    public fun clearAccelerationFactor() {
      _builder.clearAccelerationFactor()
    }

    public var maxAccelerationFactor: kotlin.Double
      @JvmName("getMaxAccelerationFactor")
      get() = _builder.getMaxAccelerationFactor()
      @JvmName("setMaxAccelerationFactor")
      set(value) {
        _builder.setMaxAccelerationFactor(value)
      }
    public fun clearMaxAccelerationFactor() {
      _builder.clearMaxAccelerationFactor()
    }
  }
}
