/*
 * Lists the two ETF tabs in declaration order, each holding the string resource ID for its title.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import androidx.annotation.StringRes

import com.talrotia.app.utrade.shared.resource.SR

enum class MarketEtfTab(
    @StringRes val titleTextId: Int,
) {

    HOT_ETF(SR.strings.market_hk_etf_hot_etf.resourceId),

    LEVERAGE_INVERSED_PRODUCT(SR.strings.market_hk_etf_leverage_inversed_product.resourceId),

    ;

}
