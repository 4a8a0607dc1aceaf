/*
 * Entry points into RocKt.Dsl. roc builds from an empty builder, and copy starts from the
 * receiver's builder so untouched fields keep their values.
 */
@file:JvmName("RocKtKt")

package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("-initializeroc")
internal inline fun roc(block: com.talrotia.app.utrade.datastore.RocKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Roc =
    com.talrotia.app.utrade.datastore.RocKt.Dsl
        ._create(
            com.talrotia.app.utrade.datastore.Roc
                .newBuilder(),
        ).apply { block() }
        ._build()

/**
 * For example, roc.copy { isActive = false } returns a new Roc with the same timePeriod, while roc
 * itself is unchanged.
 */
public inline fun com.talrotia.app.utrade.datastore.Roc.copy(
    block: com.talrotia.app.utrade.datastore.RocKt.Dsl.() -> kotlin.Unit,
): com.talrotia.app.utrade.datastore.Roc =
    com.talrotia.app.utrade.datastore.RocKt.Dsl
        ._create(
            this.toBuilder(),
        ).apply { block() }
        ._build()
