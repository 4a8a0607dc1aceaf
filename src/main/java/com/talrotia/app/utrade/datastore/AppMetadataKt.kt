/*
 * Supplies a Kotlin builder DSL for AppMetadata. appMetadata starts from a fresh builder and copy
 * starts from an existing message's builder. Each runs the caller's block against a Dsl that
 * forwards every property read, write and clear to that builder, then builds a new message. The
 * block only edits a builder, so copy leaves its source message untouched, and fields the block
 * never touches keep their prior values.
 */
package com.talrotia.app.utrade.datastore

/**
 * AppMetadata is metadata about the user/app state.
 */
@kotlin.jvm.JvmName("-initializeappMetadata")
public inline fun appMetadata(block: com.talrotia.app.utrade.datastore.AppMetadataKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.AppMetadata =
  com.talrotia.app.utrade.datastore.AppMetadataKt.Dsl._create(com.talrotia.app.utrade.datastore.AppMetadata.newBuilder()).apply { block() }._build()
@kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
public object AppMetadataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.AppMetadata.Builder
  ) {
    public companion object {
      /**
       * Internal but published, so the public inline appMetadata and copy can call it from
       * callers' code; with the private constructor it is the only way to obtain a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.AppMetadata.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.AppMetadata = _builder.build()

    public var appVersionName: kotlin.String
      @JvmName("getAppVersionName")
      get() = _builder.getAppVersionName()
      @JvmName("setAppVersionName")
      set(value) {
        _builder.setAppVersionName(value)
      }
    public fun clearAppVersionName() {
      _builder.clearAppVersionName()
    }

    public var lastAppStartTime: kotlin.Long
      @JvmName("getLastAppStartTime")
      get() = _builder.getLastAppStartTime()
      @JvmName("setLastAppStartTime")
      set(value) {
        _builder.setLastAppStartTime(value)
      }
    public fun clearLastAppStartTime() {
      _builder.clearLastAppStartTime()
    }
  }
}
/**
 * Example: meta.copy { lastAppStartTime = 5L } yields a message with the new time and meta's
 * appVersionName, while meta itself still holds its old time.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.talrotia.app.utrade.datastore.AppMetadata.copy(block: com.talrotia.app.utrade.datastore.AppMetadataKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.AppMetadata =
  com.talrotia.app.utrade.datastore.AppMetadataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
