/*
 * Supplies a composable lambda that resolves the localized title text for the markets-today change
 * column.
 */
package com.talrotia.app.utrade.feature.market.common.compose.today

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal val marketsTodayChangeTitle: @Composable () -> String = {
    SR.strings.market_hk_markets_today_change()
}
