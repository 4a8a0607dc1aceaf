/*
 * Lets Kotlin code fill in a FirebaseToken message inside a block instead of calling the builder
 * by hand. Dsl holds one FirebaseToken.Builder, and each property reads or writes one field on it,
 * so the builder is the only state. A Dsl comes only from _create, and its result comes only from
 * _build, which turns the collected values into an immutable FirebaseToken.
 */
package com.talrotia.app.utrade.datastore

@Suppress("UNCHECKED_CAST")
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object FirebaseTokenKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.FirebaseToken.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions call this internal factory from other
       * modules, and JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.FirebaseToken.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.FirebaseToken = _builder.build()

    public var token: kotlin.String
      @JvmName("getToken")
      get() = _builder.getToken()
      @JvmName("setToken")
      set(value) {
        _builder.setToken(value)
      }
    /**
     * After clearing, reading token gives the field's default value rather than the last value
     * assigned.
     */
    public fun clearToken() {
      _builder.clearToken()
    }

    public var lastUpdatedTime: kotlin.Long
      @JvmName("getLastUpdatedTime")
      get() = _builder.getLastUpdatedTime()
      @JvmName("setLastUpdatedTime")
      set(value) {
        _builder.setLastUpdatedTime(value)
      }
    public fun clearLastUpdatedTime() {
      _builder.clearLastUpdatedTime()
    }
  }
}
