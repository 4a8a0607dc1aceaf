/*
 * Renders the list footer by passing the container's mid and max values to Footer each time it is
 * invoked.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FooterItem(
    private val container: MarketWarrantCbbcDistributionBarDataContainer,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Footer(
            mid = container.mid,
            max = container.max,
        )
    }
}
