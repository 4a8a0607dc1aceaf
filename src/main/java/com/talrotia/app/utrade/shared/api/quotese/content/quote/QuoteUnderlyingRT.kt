/*
 * Supplies the underlying-quote endpoint under the content path, not the content_dl path of
 * QuoteUnderlyingDL; the URL is rebuilt from the current build variant on each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteUnderlyingRT : QuoteUnderlying() {

    override val baseUrl: String
        get() {
            val domain = UtradeSharedModuleBuildVariant.current.quoteseApiDomain
            return "${domain}content/trade/quoteUnderlying.php"
        }
}
