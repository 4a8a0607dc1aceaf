/*
 * Points QuoteWarr at the content path on the current build variant's quote domain, and rebuilds
 * the URL on each read of baseUrl.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteWarrRT : QuoteWarr() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/quoteWarr.php"
}
