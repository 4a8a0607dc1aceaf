/*
 * Points the single-code parser at content_dl/trade/quoteAShare.php under the current build
 * variant's quotese domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteAShareDL : QuoteAShare() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content_dl/trade/quoteAShare.php"
}
