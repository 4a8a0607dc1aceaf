/*
 * Binds QuoteIndexBar to content_dl/trade/indexbar.php on the current variant's quotese domain,
 * recomputed per read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteIndexBarDL : QuoteIndexBar() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain+"content_dl/trade/indexbar.php"
}
