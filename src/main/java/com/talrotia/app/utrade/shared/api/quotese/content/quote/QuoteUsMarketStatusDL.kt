/*
 * Points the inherited market status parser at the uscompcontent_dl path on the current variant's
 * domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteUsMarketStatusDL : QuoteUsMarketStatus() {

    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain}uscompcontent_dl/partner/us_tradeStatus.php"
}
