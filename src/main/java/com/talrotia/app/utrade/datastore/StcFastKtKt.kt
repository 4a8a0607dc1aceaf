@file:JvmName("StcFastKtKt")

package com.talrotia.app.utrade.datastore

/**
 * Constructs a new [StcFast] using the given [block].
 *
 * @param block A lambda that configures the [StcFast] using DSL syntax
 */
@JvmName("-initializestcFast")
inline fun stcFast(block: StcFastKt.Dsl.() -> Unit): StcFast = StcFastKt.Dsl._create(StcFast.newBuilder()).apply { block() }._build()

/**
 * Makes a copy, using a DSL, of the [StcFast] and returns the result.
 *
 * @param block A lambda that reconfigures the [StcFast] using DSL syntax
 */
@kotlin.jvm.JvmSynthetic
inline fun StcFast.copy(block: StcFastKt.Dsl.() -> Unit): StcFast = StcFastKt.Dsl._create(this.toBuilder()).apply { block() }._build()
