/*
 * searchHistory starts from a new builder, so the list is empty and lastUpdatedTime is 0 unless
 * the block sets them. copy starts from toBuilder, so existing items are kept and += appends after
 * them, while the receiver stays unchanged.
 */
package com.talrotia.app.utrade.datastore

/**
 * This is a top-level DSL type extension
 */
@kotlin.jvm.JvmName("_initializesearchHistory")
@kotlin.jvm.JvmSynthetic
public inline fun searchHistory(block: com.talrotia.app.utrade.datastore.SearchHistoryKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.SearchHistory =
  com.talrotia.app.utrade.datastore.SearchHistoryKt.Dsl._create(com.talrotia.app.utrade.datastore.SearchHistory.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.talrotia.app.utrade.datastore.SearchHistory.copy(block: com.talrotia.app.utrade.datastore.SearchHistoryKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.SearchHistory =
  com.talrotia.app.utrade.datastore.SearchHistoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
