/*
 * Lets Kotlin code edit a UserInfo message inside a lambda. The Dsl wraps a UserInfo.Builder, and
 * each of its three properties (lastUpdatedTime, lastLoginUid and lastLoginServerRegion) reads or
 * writes that builder directly. A Dsl comes only from _create and ends in _build, which the
 * userInfo and copy functions call.
 */
package com.talrotia.app.utrade.datastore

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object UserInfoKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.UserInfo.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.UserInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.UserInfo = _builder.build()

    public var lastUpdatedTime: kotlin.Long
      @JvmName("getLastUpdatedTime")
      get() = _builder.getLastUpdatedTime()
      @JvmName("setLastUpdatedTime")
      set(value) {
        _builder.setLastUpdatedTime(value)
      }
    /**
     * Clears only lastUpdatedTime; the other two fields keep whatever the builder holds.
     */
    public fun clearLastUpdatedTime() {
      _builder.clearLastUpdatedTime()
    }

    /**
     * The setter accepts only non-null strings, as the Kotlin type requires, and passes them
     * straight to the builder.
     */
    public var lastLoginUid: kotlin.String
      @JvmName("getLastLoginUid")
      get() = _builder.getLastLoginUid()
      @JvmName("setLastLoginUid")
      set(value) {
        _builder.setLastLoginUid(value)
      }
    public fun clearLastLoginUid() {
      _builder.clearLastLoginUid()
    }

    public var lastLoginServerRegion: kotlin.String
      @JvmName("getLastLoginServerRegion")
      get() = _builder.getLastLoginServerRegion()
      @JvmName("setLastLoginServerRegion")
      set(value) {
        _builder.setLastLoginServerRegion(value)
      }
    public fun clearLastLoginServerRegion() {
      _builder.clearLastLoginServerRegion()
    }
  }
}
