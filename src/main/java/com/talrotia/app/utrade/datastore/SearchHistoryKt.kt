/*
 * Provides the block builder for SearchHistory, which holds a list of SearchHistoryItem entries
 * and a Long timestamp. Dsl wraps one SearchHistory.Builder. The searchHistories property only
 * exposes the list for reading, and every change goes through extension functions on DslList
 * tagged with SearchHistoriesProxy, each of which calls straight into the builder. Because the
 * proxy is part of the receiver type, these functions apply only to this field's list and not to
 * any other DslList.
 */
package com.talrotia.app.utrade.datastore

public object SearchHistoryKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.talrotia.app.utrade.datastore.SearchHistory.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.talrotia.app.utrade.datastore.SearchHistory.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.talrotia.app.utrade.datastore.SearchHistory = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class SearchHistoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current list in a new DslList; the list is read-only, so
      * edits must use add, addAll, set, clear or += below.
      */
     public val searchHistories: com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.SearchHistoryItem, SearchHistoriesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSearchHistoriesList()
      )
    /**
     * @param value The searchHistories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSearchHistories")
    public fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.SearchHistoryItem, SearchHistoriesProxy>.add(value: com.talrotia.app.utrade.datastore.SearchHistoryItem) {
      // Appends to the end without checking for duplicates, so the same query can appear more than
      // once.
      _builder.addSearchHistories(value)
    }
    /**
     * @param value The searchHistories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSearchHistories")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.SearchHistoryItem, SearchHistoriesProxy>.plusAssign(value: com.talrotia.app.utrade.datastore.SearchHistoryItem) {
      // Inlined straight to add, so "searchHistories += item" and "searchHistories.add(item)" do
      // exactly the same thing.
      add(value)
    }
    /**
     * @param values The searchHistories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSearchHistories")
    public fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.SearchHistoryItem, SearchHistoriesProxy>.addAll(values: kotlin.collections.Iterable<com.talrotia.app.utrade.datastore.SearchHistoryItem>) {
      // Appends the items in iteration order after the ones already there; it does not replace the
      // list, and an empty iterable changes nothing.
      _builder.addAllSearchHistories(values)
    }
    /**
     * @param values The searchHistories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSearchHistories")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.SearchHistoryItem, SearchHistoriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.talrotia.app.utrade.datastore.SearchHistoryItem>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The searchHistories to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSearchHistories")
    public operator fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.SearchHistoryItem, SearchHistoriesProxy>.set(index: kotlin.Int, value: com.talrotia.app.utrade.datastore.SearchHistoryItem) {
      // Replaces the item at index, which must be between 0 and size minus 1: with 3 items, set(3,
      // x) throws an IndexOutOfBoundsException rather than appending.
      _builder.setSearchHistories(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSearchHistories")
    public fun com.google.protobuf.kotlin.DslList<com.talrotia.app.utrade.datastore.SearchHistoryItem, SearchHistoriesProxy>.clear() {
      // Empties the whole list; lastUpdatedTime is left unchanged.
      _builder.clearSearchHistories()
    }

    /**
     * List edits above never touch this value, so the block must set it itself, for example to
     * System.currentTimeMillis().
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
  }
}
