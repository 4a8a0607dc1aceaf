/*
 * obv runs the block on a fresh Obv builder, so fields left untouched stay at their defaults,
 * while copy runs it on this.toBuilder() and keeps the receiver's values unless they are
 * reassigned.
 */
package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("-initializeobv")
public inline fun obv(block: com.talrotia.app.utrade.datastore.ObvKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Obv =
  com.talrotia.app.utrade.datastore.ObvKt.Dsl._create(com.talrotia.app.utrade.datastore.Obv.newBuilder()).apply { block() }._build()
public inline fun com.talrotia.app.utrade.datastore.Obv.copy(block: com.talrotia.app.utrade.datastore.ObvKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Obv =
  com.talrotia.app.utrade.datastore.ObvKt.Dsl._create(this.toBuilder()).apply { block() }._build()
