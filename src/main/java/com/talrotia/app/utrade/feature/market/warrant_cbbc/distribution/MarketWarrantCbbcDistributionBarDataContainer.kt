/*
 * Groups bull and bear bars and computes, at construction, their largest totals plus a rounded
 * scale top and midpoint.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import kotlin.math.floor

data class MarketWarrantCbbcDistributionBarDataContainer (
    val bullList: List<MarketWarrantCbbcDistributionBarData> = emptyList(),
    val bearList: List<MarketWarrantCbbcDistributionBarData> = emptyList(),
) {
    val isEmpty = bullList.isEmpty() && bearList.isEmpty()

    /**
     * NaN totals are skipped; the result is 0.0 if none remain.
     */
    val maxShare = (bullList + bearList)
        .filterNot { it.total.isNaN() }
        .maxOfOrNull { it.total } ?: 0.0

    val maxBull = bullList.maxByOrNull { it.total }

    val maxBear = bearList.maxByOrNull { it.total }

    // Largest bull/bear total with 3% headroom, rounded down
    val max = floor((maxOf(maxBull?.total ?: 0.0, maxBear?.total ?: 0.0)) * 1.03)

    /**
     * A largest total of 100 gives max floor(100 × 1.03) = 103 and mid floor(51.5) = 51.
     */
    val mid = floor(max / 2)
}
