/*
 * Lets Kotlin code edit a Vol message inside a lambda. The Dsl wraps a Vol.Builder and exposes two
 * Boolean fields, isActive and isShowSma, and two Int fields, timePeriod and timePeriodSma, each
 * read and written straight on that builder. A Dsl is made through _create and turned into the
 * message through _build, which the vol and copy functions call.
 */
package com.talrotia.app.utrade.datastore

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object VolKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.Vol.Builder
  ) {
    public companion object {
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.Vol.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.Vol = _builder.build()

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

    public var isShowSma: kotlin.Boolean
      @JvmName("getIsShowSma")
      get() = _builder.getIsShowSma()
      @JvmName("setIsShowSma")
      set(value) {
        _builder.setIsShowSma(value)
      }
    public fun clearIsShowSma() {
      _builder.clearIsShowSma()
    }

    /**
     * The setter passes any Int to the builder, including zero and negative values, because no
     * range is checked here.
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

    /**
     * Stored apart from timePeriod, so setting one leaves the other unchanged.
     */
    public var timePeriodSma: kotlin.Int
      @JvmName("getTimePeriodSma")
      get() = _builder.getTimePeriodSma()
      @JvmName("setTimePeriodSma")
      set(value) {
        _builder.setTimePeriodSma(value)
      }
    public fun clearTimePeriodSma() {
      _builder.clearTimePeriodSma()
    }
  }
}
