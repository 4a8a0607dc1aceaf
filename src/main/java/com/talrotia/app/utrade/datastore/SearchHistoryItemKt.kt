/*
 * Lets Kotlin code fill a SearchHistoryItem in a block: Dsl wraps one SearchHistoryItem.Builder,
 * and each property and clear function reads or writes it directly. The searchHistoryItem and copy
 * functions make the Dsl through _create, run the block and call _build to get the immutable item.
 */
package com.talrotia.app.utrade.datastore

public object SearchHistoryItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.SearchHistoryItem.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.SearchHistoryItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.SearchHistoryItem = _builder.build()

    public var query: kotlin.String
      @JvmName("getQuery")
      get() = _builder.getQuery()
      @JvmName("setQuery")
      set(value) {
        _builder.setQuery(value)
      }
    public fun clearQuery() {
      _builder.clearQuery()
    }

    /**
     * market and marketValue read and write one field: market gives the enum constant, or
     * UNRECOGNIZED for a number with no constant, while marketValue gives the raw number.
     * clearMarket resets both to 0.
     */
    public var market: com.talrotia.app.utrade.datastore.SearchHistoryItem.Market
      @JvmName("getMarket")
      get() = _builder.getMarket()
      @JvmName("setMarket")
      set(value) {
        _builder.setMarket(value)
      }
    public var marketValue: kotlin.Int
      @JvmName("getMarketValue")
      get() = _builder.getMarketValue()
      @JvmName("setMarketValue")
      set(value) {
        _builder.setMarketValue(value)
      }
    public fun clearMarket() {
      _builder.clearMarket()
    }
  }
}
