/*
 * Builds UserInfo messages by running a lambda on a UserInfoKt.Dsl over a new builder and building
 * the result once the lambda returns.
 */
package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("_initializeuserInfo")
inline fun userInfo(block: com.talrotia.app.utrade.datastore.UserInfoKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.UserInfo =
  com.talrotia.app.utrade.datastore.UserInfoKt.Dsl._create(com.talrotia.app.utrade.datastore.UserInfo.newBuilder()).apply { block() }._build()
/**
 * Edits a copy made through toBuilder, so the receiver is unchanged.
 */
inline fun com.talrotia.app.utrade.datastore.UserInfo.copy(block: com.talrotia.app.utrade.datastore.UserInfoKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.UserInfo =
  com.talrotia.app.utrade.datastore.UserInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
