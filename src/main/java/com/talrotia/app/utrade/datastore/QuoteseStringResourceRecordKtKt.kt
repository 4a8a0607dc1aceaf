/*
 * Entry points into QuoteseStringResourceRecordKt.Dsl. One builds a record from an empty builder,
 * and the other copies an existing record through toBuilder(). Both run the caller's block before
 * building.
 */
@file:JvmName("QuoteseStringResourceRecordKtKt")

package com.talrotia.app.utrade.datastore

/**
 * The dash in the JvmName makes this function unreachable from Java, so only Kotlin code calls it.
 */
@kotlin.jvm.JvmName("-initializequoteseStringResourceRecord")
internal inline fun quoteseStringResourceRecord(
    block: com.talrotia.app.utrade.datastore.QuoteseStringResourceRecordKt.Dsl.() -> kotlin.Unit,
): com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord =
    com.talrotia.app.utrade.datastore.QuoteseStringResourceRecordKt.Dsl
        ._create(
            com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord
                .newBuilder(),
        ).apply { block() }
        ._build()

/**
 * For example, record.copy { timestamp = t } returns a record with the same rawData and only the
 * timestamp replaced, and record itself is unchanged.
 */
public inline fun com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord.copy(
    block: com.talrotia.app.utrade.datastore.QuoteseStringResourceRecordKt.Dsl.() -> kotlin.Unit,
): com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord =
    com.talrotia.app.utrade.datastore.QuoteseStringResourceRecordKt.Dsl
        ._create(this.toBuilder())
        .apply { block() }
        ._build()
