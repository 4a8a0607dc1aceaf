/*
 * Builds Watchlist messages through the WatchlistKt.Dsl receiver: each function wraps a builder in
 * a Dsl, runs the caller's block on it, and returns what _build produces.
 */
@file:kotlin.jvm.JvmName("WatchlistKtKt")

package com.talrotia.app.utrade.datastore

@kotlin.jvm.JvmName("_initializewatchlist")
inline fun watchlist(block: com.talrotia.app.utrade.datastore.WatchlistKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Watchlist =
  com.talrotia.app.utrade.datastore.WatchlistKt.Dsl._create(com.talrotia.app.utrade.datastore.Watchlist.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so fields the block leaves alone keep this message's values, and an add
 * on a list field appends after its existing entries.
 */
inline fun com.talrotia.app.utrade.datastore.Watchlist.copy(block: com.talrotia.app.utrade.datastore.WatchlistKt.Dsl.() -> kotlin.Unit): com.talrotia.app.utrade.datastore.Watchlist =
  com.talrotia.app.utrade.datastore.WatchlistKt.Dsl._create(this.toBuilder()).apply { block() }._build()
