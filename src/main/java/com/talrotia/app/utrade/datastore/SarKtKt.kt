/*
 * sar starts from a new builder, so unset fields stay false or 0.0; copy starts from this
 * message's toBuilder, so fields the block does not assign keep their values, and the receiver
 * itself is left unchanged.
 */
package com.talrotia.app.utrade.datastore

/**
 * This is a top-level DSL type extension
 */
@kotlin.jvm.JvmName("_initializesar")
@kotlin.jvm.JvmSynthetic
public inline fun sar(block: com.talrotia.app.utrade.datastore.SarKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.Sar =
  com.talrotia.app.utrade.datastore.SarKt.Dsl._create(com.talrotia.app.utrade.datastore.Sar.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.talrotia.app.utrade.datastore.Sar.copy(block: com.talrotia.app.utrade.datastore.SarKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.Sar =
  com.talrotia.app.utrade.datastore.SarKt.Dsl._create(this.toBuilder()).apply { block() }._build()
