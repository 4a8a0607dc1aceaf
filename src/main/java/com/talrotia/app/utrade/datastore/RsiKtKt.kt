/*
 * rsi starts from a new builder, so any field the block leaves unset keeps the default of false or
 * 0; copy starts from this message's toBuilder, so only fields assigned in the block differ, and
 * the receiver stays unchanged.
 */
package com.talrotia.app.utrade.datastore

/**
 * This is a top-level DSL type extension
 */
@kotlin.jvm.JvmName("_initializersi")
@kotlin.jvm.JvmSynthetic
public inline fun rsi(block: com.talrotia.app.utrade.datastore.RsiKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.Rsi =
  com.talrotia.app.utrade.datastore.RsiKt.Dsl._create(com.talrotia.app.utrade.datastore.Rsi.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.talrotia.app.utrade.datastore.Rsi.copy(block: com.talrotia.app.utrade.datastore.RsiKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.Rsi =
  com.talrotia.app.utrade.datastore.RsiKt.Dsl._create(this.toBuilder()).apply { block() }._build()
