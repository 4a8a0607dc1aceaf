@file:JvmName("StcSlowKtKt")

package com.talrotia.app.utrade.datastore

/**
 * Constructs a new [StcSlow] using the given [block].
 *
 * @param block A lambda that configures the [StcSlow] using DSL syntax
 */
@JvmName("-initializestcSlow")
inline fun stcSlow(block: StcSlowKt.Dsl.() -> Unit): StcSlow = StcSlowKt.Dsl._create(StcSlow.newBuilder()).apply { block() }._build()

/**
 * Makes a copy, using a DSL, of the [StcSlow] and returns the result.
 *
 * @param block A lambda that reconfigures the [StcSlow] using DSL syntax
 */
@kotlin.jvm.JvmSynthetic
inline fun StcSlow.copy(block: StcSlowKt.Dsl.() -> Unit): StcSlow = StcSlowKt.Dsl._create(this.toBuilder()).apply { block() }._build()
