package com.talrotia.app.utrade.datastore

/**
 * The hyphenated JVM name hides this from Java; fields not set in block keep their defaults.
 */
@kotlin.jvm.JvmName("-initializekdj")
public inline fun kdj(block: com.talrotia.app.utrade.datastore.KdjKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Kdj =
  com.talrotia.app.utrade.datastore.KdjKt.Dsl._create(com.talrotia.app.utrade.datastore.Kdj.newBuilder()).apply { block() }._build()
/**
 * Works on toBuilder(), so the receiver Kdj is left unchanged.
 */
public inline fun com.talrotia.app.utrade.datastore.Kdj.copy(block: com.talrotia.app.utrade.datastore.KdjKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Kdj =
  com.talrotia.app.utrade.datastore.KdjKt.Dsl._create(this.toBuilder()).apply { block() }._build()
