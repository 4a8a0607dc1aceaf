/*
 * Lets Kotlin code edit a StockScreenerData message inside a lambda. A Dsl wraps one
 * StockScreenerData.Builder and forwards each read and write of the repeated strategyItems field
 * and of lastUpdatedTime straight to it. A Dsl is made only through _create and becomes an
 * immutable message only through _build, and the stockScreenerData and copy functions call both.
 */
package com.talrotia.app.utrade.datastore

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object StockScreenerDataKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.StockScreenerData.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder functions call this internal factory once they
       * are inlined into other modules.
       */
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.StockScreenerData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.StockScreenerData = _builder.build()

     /**
      * Each read wraps the builder's current list in a new DslList. The StrategyItemsProxy type
      * parameter is what selects the extension functions below, so strategyItems.add(x) lands on
      * the builder and not on a plain list.
      */
     public val strategyItems: com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.StockScreenerStrategyItem, StrategyItemsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getStrategyItemsList()
      )
    /**
     * @param value The strategyItems to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addStrategyItems")
    public fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.StockScreenerStrategyItem, StrategyItemsProxy>.add(value: com.talrotia.app.utrade.datastore.StockScreenerStrategyItem) {
      _builder.addStrategyItems(value)
    }
    /**
     * @param value The strategyItems to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignStrategyItems")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.StockScreenerStrategyItem, StrategyItemsProxy>.plusAssign(value: com.talrotia.app.utrade.datastore.StockScreenerStrategyItem) {
      add(value)
    }
    /**
     * @param values The strategyItems to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllStrategyItems")
    public fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.StockScreenerStrategyItem, StrategyItemsProxy>.addAll(values: kotlin.collections.Iterable<com.talrotia.app.utrade.datastore.StockScreenerStrategyItem>) {
      _builder.addAllStrategyItems(values)
    }
    /**
     * @param values The strategyItems to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllStrategyItems")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.StockScreenerStrategyItem, StrategyItemsProxy>.plusAssign(values: kotlin.collections.Iterable<com.talrotia.app.utrade.datastore.StockScreenerStrategyItem>) {
      // With an Iterable argument, strategyItems += listOf(a, b) picks this overload and appends a
      // and then b, so the list grows by two.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The strategyItems to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setStrategyItems")
    public operator fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.StockScreenerStrategyItem, StrategyItemsProxy>.set(index: kotlin.Int, value: com.talrotia.app.utrade.datastore.StockScreenerStrategyItem) {
      // Replaces the element at an existing index rather than inserting, so the list does not
      // grow.
      _builder.setStrategyItems(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearStrategyItems")
    public fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.StockScreenerStrategyItem, StrategyItemsProxy>.clear() {
      _builder.clearStrategyItems()
    }


    /**
     * Reads and writes go straight to the builder, so a value set inside the block is what _build
     * stores.
     */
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

    /**
     * Its constructor is private, so it is never instantiated; it only tags DslList so that the
     * extensions above apply to this field.
     */
    public class StrategyItemsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
