/*
 * Supplies a Kotlin builder DSL for the Bb message, which holds an on/off flag, a Double deviation
 * and an Int period. bb starts from an empty builder and copy from an existing message's builder;
 * the block's edits through Dsl are built into a new message afterwards.
 */
package com.talrotia.app.utrade.datastore

/**
 * Bb holds the preference for Bollinger Bands
 */
@kotlin.jvm.JvmName("-initializebb")
public inline fun bb(block: com.talrotia.app.utrade.datastore.BbKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Bb =
  com.talrotia.app.utrade.datastore.BbKt.Dsl._create(com.talrotia.app.utrade.datastore.Bb.newBuilder()).apply { block() }._build()
@kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
public object BbKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Bb.Builder
  ) {
    /**
     * Published but internal, so the public inline bb and copy can create a Dsl past its private
     * constructor.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Bb.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Bb = _builder.build()

    /**
     * <pre>
     * true when user activate bollinger bands
     * </pre>
     */
    public var isActive: kotlin.Boolean
      @JvmName("getIsActive")
      get() = _builder.getIsActive()
      @JvmName("setIsActive")
      set(value) {
        _builder.setIsActive(value)
      }
    /**
     * <pre>
     * true when user activate bollinger bands
     * </pre>
     */
    public fun clearIsActive() {
      _builder.clearIsActive()
    }

    /**
     * Stored as given with no range check; zero, negative or NaN values pass through unchanged.
     */
    public var standardDeviation: kotlin.Double
      @JvmName("getStandardDeviation")
      get() = _builder.getStandardDeviation()
      @JvmName("setStandardDeviation")
      set(value) {
        _builder.setStandardDeviation(value)
      }
    public fun clearStandardDeviation() {
      _builder.clearStandardDeviation()
    }

    /**
     * Any Int is accepted here, including zero or negative periods.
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
  }
}
/**
 * Example: b.copy { isActive = false } returns a new Bb that keeps b's deviation and period; b
 * itself is not changed.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.talrotia.app.utrade.datastore.Bb.copy(block: com.talrotia.app.utrade.datastore.BbKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Bb =
  com.talrotia.app.utrade.datastore.BbKt.Dsl._create(this.toBuilder()).apply { block() }._build()
