/*
 * Lists the two markets for the latest-dividend screen, each with its title string resource.
 */
package com.talrotia.app.utrade.feature.dividend

import androidx.annotation.StringRes
import com.talrotia.app.utrade.shared.resource.SR

enum class DividendMarket(@StringRes val titleStringRes: Int) {
    HK(SR.strings.market_dividend_latest_hk.resourceId),
    US(SR.strings.market_dividend_latest_us.resourceId),
}
