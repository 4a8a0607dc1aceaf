/*
 * Wraps a WillPr builder in a Kotlin DSL: two Boolean and two Int fields read and write straight
 * through to the builder, and each clear function resets one field. A Dsl is made only through
 * _create and finished only through _build, which the inline willPr and copy functions call in
 * that order.
 */
package com.talrotia.app.utrade.datastore

object WillPrKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.WillPr.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.WillPr.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the builder's current state, so any setter run after this point does not change
     * the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.WillPr = _builder.build()

    var isActive: kotlin.Boolean
      @JvmName("getIsActive")
      get() = _builder.getIsActive()
      @JvmName("setIsActive")
      set(value) {
        _builder.setIsActive(value)
      }
    /**
     * The getter then reads the field's default value rather than whatever was set earlier.
     */
    fun clearIsActive() {
      _builder.clearIsActive()
    }

    var isShowSma: kotlin.Boolean
      @JvmName("getIsShowSma")
      get() = _builder.getIsShowSma()
      @JvmName("setIsShowSma")
      set(value) {
        _builder.setIsShowSma(value)
      }
    fun clearIsShowSma() {
      _builder.clearIsShowSma()
    }

    var timePeriod: kotlin.Int
      @JvmName("getTimePeriod")
      get() = _builder.getTimePeriod()
      @JvmName("setTimePeriod")
      set(value) {
        _builder.setTimePeriod(value)
      }
    /**
     * Resetting is not the same as setting a chosen number; timePeriod afterwards reads the
     * field's default.
     */
    fun clearTimePeriod() {
      _builder.clearTimePeriod()
    }

    var timePeriodSma: kotlin.Int
      @JvmName("getTimePeriodSma")
      get() = _builder.getTimePeriodSma()
      @JvmName("setTimePeriodSma")
      set(value) {
        _builder.setTimePeriodSma(value)
      }
    fun clearTimePeriodSma() {
      _builder.clearTimePeriodSma()
    }
  }
}
