/*
 * Same as the DL object except for the uscompcontent path; the getter rereads the variant's domain
 * on each access.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteUsMarketStatusRT : QuoteUsMarketStatus() {

    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain}uscompcontent/partner/us_tradeStatus.php"
}
