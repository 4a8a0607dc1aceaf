package com.talrotia.app.utrade.util.watchlist

/**
 * Log tag for this file. Being private, it does not clash with tags in other files.
 */
private const val TAG = "GatewayDividendWatchlistHandler"
