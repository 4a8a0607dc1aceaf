/*
 * Builds Vol messages by running a lambda on a VolKt.Dsl over a new builder and then building it.
 */
package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("_initializevol")
inline fun vol(block: com.talrotia.app.utrade.datastore.VolKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.Vol =
  com.talrotia.app.utrade.datastore.VolKt.Dsl._create(com.talrotia.app.utrade.datastore.Vol.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so fields the block leaves unset keep this Vol's values.
 */
inline fun com.talrotia.app.utrade.datastore.Vol.copy(block: com.talrotia.app.utrade.datastore.VolKt.Dsl.() -> Unit): com.talrotia.app.utrade.datastore.Vol =
  com.talrotia.app.utrade.datastore.VolKt.Dsl._create(this.toBuilder()).apply { block() }._build()
