/*
 * macd builds a new Macd from default values plus the block's assignments, and copy does the same
 * starting from an existing Macd's values through toBuilder, leaving that message unchanged.
 */
package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("-initializemacd")
public inline fun macd(block: com.talrotia.app.utrade.datastore.MacdKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Macd =
  com.talrotia.app.utrade.datastore.MacdKt.Dsl._create(com.talrotia.app.utrade.datastore.Macd.newBuilder()).apply { block() }._build()
public inline fun com.talrotia.app.utrade.datastore.Macd.copy(block: com.talrotia.app.utrade.datastore.MacdKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Macd =
  com.talrotia.app.utrade.datastore.MacdKt.Dsl._create(this.toBuilder()).apply { block() }._build()
