@file:JvmName("SmaKtKt")

package com.talrotia.app.utrade.datastore

/**
 * Constructs a new [Sma] using the given [block].
 *
 * @param block A lambda that configures the [Sma] using DSL syntax
 */
@JvmName("-initializesma")
inline fun sma(block: SmaKt.Dsl.() -> Unit): Sma = SmaKt.Dsl._create(Sma.newBuilder()).apply { block() }._build()

/**
 * Makes a copy, using a DSL, of the [Sma] and returns the result.
 *
 * @param block A lambda that reconfigures the [Sma] using DSL syntax
 */
@kotlin.jvm.JvmSynthetic
inline fun Sma.copy(block: SmaKt.Dsl.() -> Unit): Sma = SmaKt.Dsl._create(this.toBuilder()).apply { block() }._build()
