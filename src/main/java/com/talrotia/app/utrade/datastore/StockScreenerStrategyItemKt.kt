/*
 * Wraps a StockScreenerStrategyItem builder so Kotlin code can set its two string fields,
 * strategyName and strategyInfo, inside a lambda. Each property reads and writes the builder
 * directly, and _build turns the builder into the message.
 */
package com.talrotia.app.utrade.datastore

public object StockScreenerStrategyItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.StockScreenerStrategyItem.Builder
  ) {
    public companion object {
      /**
       * PublishedApi exposes this internal factory to the inline stockScreenerStrategyItem and
       * copy functions, which wrap the Dsl around a fresh or copied builder.
       */
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.StockScreenerStrategyItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.StockScreenerStrategyItem = _builder.build()

    /**
     * <pre>
     * Strategy name
     * </pre>
     */
    public var strategyName: kotlin.String
      @JvmName("getStrategyName")
      get() = _builder.getStrategyName()
      @JvmName("setStrategyName")
      set(value) {
        _builder.setStrategyName(value)
      }
    /**
     * <pre>
     * Strategy name
     * </pre>
     */
    public fun clearStrategyName() {
      // Resets the name on the builder to the field default instead of storing a chosen value.
      _builder.clearStrategyName()
    }

    /**
     * <pre>
     * Strategy info
     * </pre>
     */
    public var strategyInfo: kotlin.String
      @JvmName("getStrategyInfo")
      get() = _builder.getStrategyInfo()
      @JvmName("setStrategyInfo")
      set(value) {
        _builder.setStrategyInfo(value)
      }
    /**
     * <pre>
     * Strategy info
     * </pre>
     */
    public fun clearStrategyInfo() {
      _builder.clearStrategyInfo()
    }
  }
}
