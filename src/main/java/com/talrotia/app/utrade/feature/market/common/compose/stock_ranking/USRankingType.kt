/*
 * Defines the US stock ranking choices, each pairing a display string resource with the
 * QuoteseDataSorting order used to rank quotes, and implements RankingType so callers can use it
 * through that interface. The companion object picks a default and the subset of entries that is
 * enabled.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.shared.resource.SR

enum class USRankingType(
    override val textStringRes: Int,
    override val sorting: QuoteseDataSorting
) : RankingType {
    TOP_GAINERS_PERCENT(
        textStringRes = SR.strings.market_stock_ranking_sort_top_gainers_percent_new.resourceId,
        sorting = QuoteseDataSorting.ByPerChange.Descending
    ),

    /**
     * Ascending percent change puts the largest losses first, mirroring TOP_GAINERS_PERCENT.
     */
    TOP_LOSERS_PERCENT(
        textStringRes = SR.strings.market_stock_ranking_sort_top_losers_percent_new.resourceId,
        sorting = QuoteseDataSorting.ByPerChange.Ascending
    ),

    TOP_TURNOVER(
        textStringRes = SR.strings.market_stock_ranking_sort_top_turnover_new.resourceId,
        sorting = QuoteseDataSorting.ByTurnover.Descending
    ),

    TOP_VOLUME(
        textStringRes = SR.strings.market_stock_ranking_sort_top_volume_new.resourceId,
        sorting = QuoteseDataSorting.ByVolume.Descending
    )
    ;

    companion object {
        val DEFAULT: USRankingType = TOP_GAINERS_PERCENT

        /**
         * Holds three of the four entries in this order, starting with DEFAULT; TOP_TURNOVER is
         * not included.
         */
        val enabledTypes: List<USRankingType> = listOf(
            DEFAULT,
            TOP_LOSERS_PERCENT,
            TOP_VOLUME
        )
    }
}
