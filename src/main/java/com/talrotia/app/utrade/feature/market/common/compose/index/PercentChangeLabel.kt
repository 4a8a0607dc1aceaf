/*
 * Composable lambda that resolves the index-constituent percent-change label string from the
 * shared SR resources.
 */
package com.talrotia.app.utrade.feature.market.common.compose.index

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal val PercentChangeLabel: @Composable () -> String = {
    SR.strings.market_hk_index_constituent_percent_change()
}
