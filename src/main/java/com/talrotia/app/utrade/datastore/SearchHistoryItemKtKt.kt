/*
 * searchHistoryItem starts from a new builder, so query and market keep their protobuf defaults
 * unless the block sets them; copy starts from this item's toBuilder, so only the fields assigned
 * in the block change, and the original item stays as it was.
 */
package com.talrotia.app.utrade.datastore

/**
 * This is a top-level DSL type extension
 */
@kotlin.jvm.JvmName("_initializesearchHistoryItem")
@kotlin.jvm.JvmSynthetic
public inline fun searchHistoryItem(block: com.talrotia.app.utrade.datastore.SearchHistoryItemKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.SearchHistoryItem =
  com.talrotia.app.utrade.datastore.SearchHistoryItemKt.Dsl._create(com.talrotia.app.utrade.datastore.SearchHistoryItem.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.talrotia.app.utrade.datastore.SearchHistoryItem.copy(block: com.talrotia.app.utrade.datastore.SearchHistoryItemKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.SearchHistoryItem =
  com.talrotia.app.utrade.datastore.SearchHistoryItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
