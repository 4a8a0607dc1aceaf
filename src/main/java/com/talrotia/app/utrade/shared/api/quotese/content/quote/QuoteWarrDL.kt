/*
 * Points QuoteWarr at the content_dl path on the current build variant's quote domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteWarrDL : QuoteWarr() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/quoteWarr.php"
}
