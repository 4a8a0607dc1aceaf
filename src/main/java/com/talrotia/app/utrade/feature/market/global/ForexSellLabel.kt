/*
 * Returns the sell label from a shared string resource, and can only be called inside composition.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object ForexSellLabel {
    @Composable
    fun label(): String {
        return SR.strings.market_global_commodities_sell()
    }
}
