/*
 * Supplies a Kotlin builder DSL for AppSettings, with two fields: an update time and the price
 * colour flag. appSettings starts from an empty builder and copy from an existing message's
 * builder; the block's edits through Dsl are then built into a new message.
 */
package com.talrotia.app.utrade.datastore

/**
 * App settings are the user preference on app level
 */
@kotlin.jvm.JvmName("-initializeappSettings")
public inline fun appSettings(block: com.talrotia.app.utrade.datastore.AppSettingsKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.AppSettings =
  com.talrotia.app.utrade.datastore.AppSettingsKt.Dsl._create(com.talrotia.app.utrade.datastore.AppSettings.newBuilder()).apply { block() }._build()
@kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
public object AppSettingsKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.AppSettings.Builder
  ) {
    /**
     * Internal yet published, so the public inline functions can create a Dsl despite its private
     * constructor.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.AppSettings.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.AppSettings = _builder.build()

    /**
     * Reads and writes go straight to the builder, so a value set earlier in the same block is
     * visible to later reads.
     */
    public var lastUpdateTime: kotlin.Long
      @JvmName("getLastUpdateTime")
      get() = _builder.getLastUpdateTime()
      @JvmName("setLastUpdateTime")
      set(value) {
        _builder.setLastUpdateTime(value)
      }
    public fun clearLastUpdateTime() {
      _builder.clearLastUpdateTime()
    }

    /**
     * <pre>
     * true -> up is green
     * false -> up is red
     * </pre>
     */
    public var isPriceUpDownGreenUp: kotlin.Boolean
      @JvmName("getIsPriceUpDownGreenUp")
      get() = _builder.getIsPriceUpDownGreenUp()
      @JvmName("setIsPriceUpDownGreenUp")
      set(value) {
        _builder.setIsPriceUpDownGreenUp(value)
      }
    /**
     * <pre>
     * true -> up is green
     * false -> up is red
     * </pre>
     */
    public fun clearIsPriceUpDownGreenUp() {
      // Clears the flag to the message's own default, which need not be the true that the data
      // store's defaultValue sets. Clearing is therefore not the same as resetting to a fresh
      // install.
      _builder.clearIsPriceUpDownGreenUp()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.talrotia.app.utrade.datastore.AppSettings.copy(block: com.talrotia.app.utrade.datastore.AppSettingsKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.AppSettings =
  com.talrotia.app.utrade.datastore.AppSettingsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
