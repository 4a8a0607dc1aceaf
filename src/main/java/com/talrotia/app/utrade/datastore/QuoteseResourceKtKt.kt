/*
 * Entry points into QuoteseResourceKt.Dsl. quoteseResource builds from an empty builder, and copy
 * starts from the receiver's builder, so fields the block leaves alone carry over, existing map
 * entries included.
 */
@file:JvmName("QuoteseResourceKtKt")

package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("-initializequoteseResource")
internal inline fun quoteseResource(
    block: com.talrotia.app.utrade.datastore.QuoteseResourceKt.Dsl.() -> kotlin.Unit,
): com.talrotia.app.utrade.datastore.QuoteseResource =
    com.talrotia.app.utrade.datastore.QuoteseResourceKt.Dsl._create(
        com.talrotia.app.utrade.datastore.QuoteseResource
            .newBuilder(),
    ).apply { block() }._build()

/**
 * For example, resource.copy { idToStringResourceRecord.remove(id) } returns a message without
 * that entry while resource still holds it.
 */
public inline fun com.talrotia.app.utrade.datastore.QuoteseResource.copy(
    block: com.talrotia.app.utrade.datastore.QuoteseResourceKt.Dsl.() -> kotlin.Unit,
): com.talrotia.app.utrade.datastore.QuoteseResource =
    com.talrotia.app.utrade.datastore.QuoteseResourceKt.Dsl._create(
        this.toBuilder(),
    ).apply { block() }._build()
