/*
 * Describes the parameters of a US stock ranking request as a closed set of variants. Callers give
 * only sort field, sort order and size. Each variant fixes the request ID and category, starts at
 * offset 0 and builds its filter list through generateUsFilters when it is constructed.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.api.quotese.generateUsFilters

/**
 * The fields are open so that data subclasses can redeclare the caller-given ones as constructor
 * properties. Those properties are part of equals, hashCode and copy, while fixed values such as
 * category are not.
 */
sealed class UsStockRankingSortType(
    open val reqID: Int,
    open val category: String,
    open val sortFieldID: String,
    open val sort: String,
    open val from: Int,
    open val size: Int,
    open val filters: List<String>,
) {

    /**
     * Unlike the exchange variants, this one takes no extra filters, uses request ID 6 and calls
     * generateUsFilters with no arguments.
     */
    data class UsStockRankingAll(
        override val sortFieldID: String,
        override val sort: String,
        override val size: Int,
    ) : UsStockRankingSortType(
        6,
        "16",
        sortFieldID,
        sort,
        0,
        size,
        generateUsFilters(),
    )

    /**
     * Calling copy() runs the constructor again, so a changed extraFilters value also rebuilds
     * filters.
     */
    data class UsStockRankingArca(
        override val sortFieldID: String,
        override val sort: String,
        override val size: Int,
        val extraFilters: List<String>,
    ) : UsStockRankingSortType(
        22,
        "US.ARCA",
        sortFieldID,
        sort,
        0,
        size,
        generateUsFilters(extraFilters),
    )

    data class UsStockRankingNasdaq(
        override val sortFieldID: String,
        override val sort: String,
        override val size: Int,
        val extraFilters: List<String>,
    ) : UsStockRankingSortType(
        22,
        "US.NASDAQ",
        sortFieldID,
        sort,
        0,
        size,
        generateUsFilters(extraFilters),
    )

    data class UsStockRankingNysc(
        override val sortFieldID: String,
        override val sort: String,
        override val size: Int,
        val extraFilters: List<String>,
    ) : UsStockRankingSortType(
        22,
        "US.NYSE",
        sortFieldID,
        sort,
        0,
        size,
        generateUsFilters(extraFilters),
    )

    data class UsStockRankingNyse(
        override val sortFieldID: String,
        override val sort: String,
        override val size: Int,
        val extraFilters: List<String>,
    ) : UsStockRankingSortType(
        22,
        "US.NYSE-M",
        sortFieldID,
        sort,
        0,
        size,
        generateUsFilters(extraFilters),
    )
}
