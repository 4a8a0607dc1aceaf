/*
 * Top-level entry points for the Ema DSL. The ema function starts from an empty builder, and copy
 * starts from an existing message's builder.
 */
@file:kotlin.jvm.JvmName("EmaKtKt")

package com.talrotia.app.utrade.datastore

/**
 * A name that begins with a hyphen is not a valid Java identifier, so Java code cannot call this
 * function.
 */
@kotlin.jvm.JvmName("-initializeema")
inline fun ema(block: com.talrotia.app.utrade.datastore.EmaKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Ema =
  com.talrotia.app.utrade.datastore.EmaKt.Dsl._create(com.talrotia.app.utrade.datastore.Ema.newBuilder()).apply { block() }._build()

/**
 * The receiver stays unchanged. Fields not set in the block keep the receiver's values.
 */
inline fun com.talrotia.app.utrade.datastore.Ema.copy(block: com.talrotia.app.utrade.datastore.EmaKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Ema =
  com.talrotia.app.utrade.datastore.EmaKt.Dsl._create(this.toBuilder()).apply { block() }._build()
