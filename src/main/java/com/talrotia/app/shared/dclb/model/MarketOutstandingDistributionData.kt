/*
 * Aggregates bull and bear items into call price bounds and outstanding and equivalent-share
 * totals, all computed once at construction, and splits the equivalent-share totals into
 * percentages each time bullToBearPercent is read.
 */
package com.talrotia.app.shared.dclb.model

/**
 * Outstanding distribution data for the bull and bear sides, with precomputed call price bounds
 * and outstanding / equivalent share totals.
 */
data class MarketOutstandingDistributionData(
    val bullItems: List<MarketOutstandingDistributionItem> = emptyList(),
    val bearItems: List<MarketOutstandingDistributionItem> = emptyList()
) {
    /**
     * Only items with a non-null, non-NaN call price are counted, so the 0.0 fallback is never
     * reached; if no item qualifies, the bound is null.
     */
    val highestBullCallPrice: Double? = bullItems.filter { it.callPrice?.isNaN() == false }
        .takeIf { it.isNotEmpty() }?.maxOf { it.callPrice ?: 0.0 }

    val highestBearCallPrice: Double? = bearItems.filter { it.callPrice?.isNaN() == false }
        .takeIf { it.isNotEmpty() }?.maxOf { it.callPrice ?: 0.0 }

    val lowestBullCallPrice: Double? = bullItems.filter { it.callPrice?.isNaN() == false }
        .takeIf { it.isNotEmpty() }?.minOf { it.callPrice ?: 0.0 }

    val lowestBearCallPrice: Double? = bearItems.filter { it.callPrice?.isNaN() == false }
        .takeIf { it.isNotEmpty() }?.minOf { it.callPrice ?: 0.0 }

    /**
     * Null outstanding or equivalent-share values add 0.0, so an empty list totals 0.0.
     */
    val totalBullOutstanding: Double = bullItems.sumOf { it.outstanding ?: 0.0 }
    val totalBearOutstanding: Double = bearItems.sumOf { it.outstanding ?: 0.0 }
    val totalBullEquivalentShares: Double = bullItems.sumOf { it.equivalentShare ?: 0.0 }
    val totalBearEquivalentShares: Double = bearItems.sumOf { it.equivalentShare ?: 0.0 }

    /** Percent split of bull vs bear equivalent-share totals. */
    val bullToBearPercent: Pair<Double, Double>
        get() {
            val bull = totalBullEquivalentShares
            val bear = totalBearEquivalentShares
            // For bull 30 and bear 10, total 40 gives 75.0 to 25.0; when both are 0.0, each share
            // is NaN.
            val total = bull + bear
            return (bull / total * 100.0) to (bear / total * 100.0)
        }
}
