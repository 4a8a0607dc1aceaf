/*
 * Inline entry points that wrap a builder in FirebaseTokenKt.Dsl, run the caller's block on it and
 * return the built FirebaseToken.
 */
package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("-initializefirebaseToken")
public inline fun firebaseToken(block: com.talrotia.app.utrade.datastore.FirebaseTokenKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.FirebaseToken =
  com.talrotia.app.utrade.datastore.FirebaseTokenKt.Dsl._create(com.talrotia.app.utrade.datastore.FirebaseToken.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's values, so fields not set in the block carry over, and the receiver
 * itself is not changed.
 */
public inline fun com.talrotia.app.utrade.datastore.FirebaseToken.copy(block: com.talrotia.app.utrade.datastore.FirebaseTokenKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.FirebaseToken =
  com.talrotia.app.utrade.datastore.FirebaseTokenKt.Dsl._create(this.toBuilder()).apply { block() }._build()
