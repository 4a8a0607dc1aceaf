/*
 * Seven ranking choices for HK stocks, each implementing RankingType with a string resource id and
 * a sort order; entries and ordinal follow the declaration order below.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.utrade.shared.resource.SR

/**
 * The HK stock ranking choices: each pairs its label with the QuoteseDataSorting the ranking list
 * is requested with.
 */
enum class HKRankingType(
    override val textStringRes: Int,
    override val sorting: QuoteseDataSorting
) : RankingType {
    /**
     * Descending percent change lists the biggest gainers first.
     */
    TOP_GAINERS_PERCENT(
        textStringRes = SR.strings.market_stock_ranking_sort_top_gainers_percent.resourceId,
        sorting = QuoteseDataSorting.ByPerChange.Descending
    ),
    /**
     * Uses the same percent-change key, but ascending, so the most negative changes, the biggest
     * losers, come first.
     */
    TOP_LOSERS_PERCENT(
        textStringRes = SR.strings.market_stock_ranking_sort_top_losers_percent.resourceId,
        sorting = QuoteseDataSorting.ByPerChange.Ascending
    ),
    TOP_TURNOVER(
        textStringRes = SR.strings.market_stock_ranking_sort_top_turnover.resourceId,
        sorting = QuoteseDataSorting.ByTurnover.Descending
    ),
    TOP_VOLUME(
        textStringRes = SR.strings.market_stock_ranking_sort_top_volume.resourceId,
        sorting = QuoteseDataSorting.ByVolume.Descending
    ),
    /**
     * Descending on the 52-week-high key, so the largest values lead.
     */
    WEEK_52_HIGH(
        textStringRes = SR.strings.market_stock_ranking_sort_52_week_high.resourceId,
        sorting = QuoteseDataSorting.By52WeekHigh.Descending
    ),
    /**
     * Also descending, on the 52-week-low key, so its largest values lead as well.
     */
    WEEK_52_LOW(
        textStringRes = SR.strings.market_stock_ranking_sort_52_week_low.resourceId,
        sorting = QuoteseDataSorting.By52WeekLow.Descending
    ),
    SHORT_SELL(
        textStringRes = SR.strings.market_stock_ranking_sort_short_sell.resourceId,
        sorting = QuoteseDataSorting.ByShortSell.Descending
    ),
}
