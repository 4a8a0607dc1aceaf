/*
 * Creates or copies WillPr messages: the block runs on a WillPrKt.Dsl that wraps either a fresh
 * builder or this message's toBuilder, and _build returns the finished message.
 */
@file:kotlin.jvm.JvmName("WillPrKtKt")

package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("_initializewillPr")
inline fun willPr(block: com.talrotia.app.utrade.datastore.WillPrKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.WillPr =
  com.talrotia.app.utrade.datastore.WillPrKt.Dsl._create(com.talrotia.app.utrade.datastore.WillPr.newBuilder()).apply { block() }._build()

/**
 * Fields the block does not touch keep this message's values.
 */
inline fun com.talrotia.app.utrade.datastore.WillPr.copy(block: com.talrotia.app.utrade.datastore.WillPrKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.WillPr =
  com.talrotia.app.utrade.datastore.WillPrKt.Dsl._create(this.toBuilder()).apply { block() }._build()
