/*
 * Provides the two entry points into PersistentUiStateKt.Dsl. One builds a message from an empty
 * builder, and the other derives a changed copy of an existing message. Both run the caller's
 * block on the Dsl and then build.
 */
@file:JvmName("PersistentUiStateKtKt")

package com.talrotia.app.utrade.datastore

/**
 * A JvmName that starts with a dash is not a legal Java identifier, so only Kotlin code can call
 * this, as persistentUiState { ... }.
 */
@kotlin.jvm.JvmName("-initializepersistentUiState")
internal inline fun persistentUiState(
    block: com.talrotia.app.utrade.datastore.PersistentUiStateKt.Dsl.() -> kotlin.Unit,
): com.talrotia.app.utrade.datastore.PersistentUiState =
    com.talrotia.app.utrade.datastore.PersistentUiStateKt.Dsl._create(
        com.talrotia.app.utrade.datastore.PersistentUiState
            .newBuilder(),
    ).apply { block() }._build()

/**
 * Starts from toBuilder(), so fields the block leaves alone keep the receiver's values. For
 * example, state.copy { homeWatchedStocksTabIndex = 2 } returns a new message that differs only in
 * that index, while state itself is unchanged.
 */
public inline fun com.talrotia.app.utrade.datastore.PersistentUiState.copy(
    block: com.talrotia.app.utrade.datastore.PersistentUiStateKt.Dsl.() -> kotlin.Unit,
): com.talrotia.app.utrade.datastore.PersistentUiState =
    com.talrotia.app.utrade.datastore.PersistentUiStateKt.Dsl._create(
        this.toBuilder(),
    ).apply { block() }._build()
