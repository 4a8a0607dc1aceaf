/*
 * Builds StockScreenerStrategyItem messages by wrapping a new builder in the
 * StockScreenerStrategyItemKt.Dsl, running the block on it and building the result.
 */
package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("_initializestockScreenerStrategyItem")
inline fun stockScreenerStrategyItem(block: com.talrotia.app.utrade.datastore.StockScreenerStrategyItemKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.StockScreenerStrategyItem =
  com.talrotia.app.utrade.datastore.StockScreenerStrategyItemKt.Dsl._create(com.talrotia.app.utrade.datastore.StockScreenerStrategyItem.newBuilder()).apply { block() }._build()
/**
 * Uses toBuilder, so fields the block does not touch keep this item's values, and the original
 * item stays as it was.
 */
inline fun com.talrotia.app.utrade.datastore.StockScreenerStrategyItem.copy(block: com.talrotia.app.utrade.datastore.StockScreenerStrategyItemKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.StockScreenerStrategyItem =
  com.talrotia.app.utrade.datastore.StockScreenerStrategyItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
