/*
 * Holds composable lambdas that draw the ratio bar from fixed sample values. One goes through a
 * successful ApiResult that wraps a single bull item and a single non-bull item. The other two
 * call the inner bar directly, with raw quantities or with nulls, at a fixed height of 20 dp.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionData
import com.talrotia.app.shared.dclb.model.MarketOutstandingDistributionItem

object ComposableSingletonsMarketWarrantCbbcDistributionRatioBarKt {

    internal val lambda1: @Composable () -> Unit = {
        MarketWarrantCbbcDistributionRatioBar(
            ApiResult.Success(
                MarketOutstandingDistributionData(
                    listOf(MarketOutstandingDistributionItem(isBull = true, quantity = 9400.0)),
                    listOf(MarketOutstandingDistributionItem(isBull = false, quantity = 5400.0))
                )
            )
        )
    }

    /**
     * Passes the same 9400.0 and 5400.0 as lambda1's items, but skips the ApiResult wrapper.
     */
    internal val lambda2: @Composable () -> Unit = {
        InternalRatioBar(9400.0, 5400.0, Modifier.height(20.dp))
    }

    internal val lambda3: @Composable () -> Unit = {
        InternalRatioBar(null, null, Modifier.height(20.dp))
    }
}
