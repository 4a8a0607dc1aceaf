/*
 * Builds StockCodeHistory messages by running a receiver lambda on a StockCodeHistoryKt.Dsl that
 * wraps a protobuf builder, then building it.
 */
package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("_initializestockCodeHistory")
inline fun stockCodeHistory(block: com.talrotia.app.utrade.datastore.StockCodeHistoryKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.StockCodeHistory =
  com.talrotia.app.utrade.datastore.StockCodeHistoryKt.Dsl._create(com.talrotia.app.utrade.datastore.StockCodeHistory.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so untouched fields keep this message's values, and the receiver is left
 * unchanged.
 */
inline fun com.talrotia.app.utrade.datastore.StockCodeHistory.copy(block: com.talrotia.app.utrade.datastore.StockCodeHistoryKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.StockCodeHistory =
  com.talrotia.app.utrade.datastore.StockCodeHistoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
