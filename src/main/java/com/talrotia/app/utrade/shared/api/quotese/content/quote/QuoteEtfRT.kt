/*
 * Binds QuoteEtf to quoteETF.php under the current variant's quotese domain, recomputed on every
 * baseUrl read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteEtfRT : QuoteEtf() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/quoteETF.php"
}
