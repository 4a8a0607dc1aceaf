package com.talrotia.app.utrade.datastore

/**
 * Builds from an empty message; items keep the order the block adds them.
 */
@kotlin.jvm.JvmName("_initializestockScreenerData")
inline fun stockScreenerData(block: com.talrotia.app.utrade.datastore.StockScreenerDataKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.StockScreenerData =
  com.talrotia.app.utrade.datastore.StockScreenerDataKt.Dsl._create(com.talrotia.app.utrade.datastore.StockScreenerData.newBuilder()).apply { block() }._build()
/**
 * Existing items carry over; the receiver itself is not modified.
 */
inline fun com.talrotia.app.utrade.datastore.StockScreenerData.copy(block: com.talrotia.app.utrade.datastore.StockScreenerDataKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.StockScreenerData =
  com.talrotia.app.utrade.datastore.StockScreenerDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
