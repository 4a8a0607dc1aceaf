/*
 * Builds and copies Dmi messages the same way. dmi starts from an empty builder and copy starts
 * from toBuilder; each runs the block on DmiKt.Dsl and then calls build.
 */
package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("-initializedmi")
public inline fun dmi(block: com.talrotia.app.utrade.datastore.DmiKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.Dmi =
  com.talrotia.app.utrade.datastore.DmiKt.Dsl._create(com.talrotia.app.utrade.datastore.Dmi.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `Dmi`
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object DmiKt {
  @OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Dmi.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Dmi.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Dmi = _builder.build()

    public var isActive: kotlin.Boolean
      /**
       * Without this JvmName, Kotlin would give an is-prefixed property a getter named isActive;
       * the explicit name keeps it as getIsActive, matching the builder's own accessor.
       */
      @JvmName("getIsActive")
      get() = _builder.isActive
      @JvmName("setIsActive")
      set(value) {
        _builder.isActive = value
      }
    public fun clearIsActive() {
      _builder.clearIsActive()
    }

    public var isShowAdxr: kotlin.Boolean
      @JvmName("getIsShowAdxr")
      get() = _builder.isShowAdxr
      @JvmName("setIsShowAdxr")
      set(value) {
        _builder.isShowAdxr = value
      }
    public fun clearIsShowAdxr() {
      _builder.clearIsShowAdxr()
    }

    /**
     * Plain int with no presence tracking, so a timePeriod of 0 cannot be told apart from an unset
     * one; clearTimePeriod sets it back to 0, just as clearIsActive and clearIsShowAdxr reset to
     * false.
     */
    public var timePeriod: kotlin.Int
      @JvmName("getTimePeriod")
      get() = _builder.timePeriod
      @JvmName("setTimePeriod")
      set(value) {
        _builder.timePeriod = value
      }
    public fun clearTimePeriod() {
      _builder.clearTimePeriod()
    }
  }
}
public inline fun com.talrotia.app.utrade.datastore.Dmi.copy(block: com.talrotia.app.utrade.datastore.DmiKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Dmi =
  com.talrotia.app.utrade.datastore.DmiKt.Dsl._create(this.toBuilder()).apply { block() }._build()
