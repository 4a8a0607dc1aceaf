/*
 * Lists the markets a stock ranking section can show. Each market is paired with the string
 * resource for its header title and the flag drawn beside that title.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

import androidx.annotation.StringRes

import com.talrotia.app.utrade.compose.Flag
import com.talrotia.app.utrade.shared.resource.SR

enum class MarketOption(
    @StringRes val headerTitleRes: Int,
    val headerFlag: Flag
) {
    HK(SR.strings.market_hk.resourceId, Flag.HONG_KONG),
    US(SR.strings.market_us.resourceId, Flag.UNITED_STATES),
    SH(SR.strings.market_shsz_connect_sh.resourceId, Flag.HONG_KONG),
    SZ(SR.strings.market_shsz_connect_sz.resourceId, Flag.HONG_KONG)
}
