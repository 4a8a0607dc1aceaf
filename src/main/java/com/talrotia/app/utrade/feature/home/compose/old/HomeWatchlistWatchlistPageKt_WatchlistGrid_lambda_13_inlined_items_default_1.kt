package com.talrotia.app.utrade.feature.home.compose.old

object HomeWatchlistWatchlistPageKt_WatchlistGrid_lambda_13_inlined_items_default_1 :
    Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, whatever its value or type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
