/*
 * Holds composable lambdas built once, each drawing one piece of the distribution content from
 * hard-coded sample values.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.compose.EmptyDataBlock

object ComposableSingletonsMarketWarrantCbbcDistributionContentKt {

    /**
     * Needs a LazyItemScope receiver, so it only runs as an item inside a lazy list.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        EmptyDataBlock()
    }

    internal val lambda2: @Composable () -> Unit = {
        PreviousCloseRow(20041.42)
    }

    internal val lambda3: @Composable () -> Unit = {
        DistributionRow(
            MarketWarrantCbbcDistributionBarData(21000.0, 21099.0, 77.0, false),
            21050.0,
            1351.0,
            false
        )
    }

    /**
     * Unlike lambda3, the bar quantity here equals the 1351.0 passed alongside it, and the last
     * flag is true.
     */
    internal val lambda4: @Composable () -> Unit = {
        DistributionRow(
            MarketWarrantCbbcDistributionBarData(19700.0, 19799.0, 1351.0, true),
            21050.0,
            1351.0,
            true
        )
    }

    internal val lambda5: @Composable () -> Unit = {
        Footer(675.0, 1351.0)
    }
}
