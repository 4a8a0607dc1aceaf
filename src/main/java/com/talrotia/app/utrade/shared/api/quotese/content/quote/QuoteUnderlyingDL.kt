/*
 * Supplies the underlying-quote endpoint under the content_dl path, rebuilt from the current build
 * variant's domain on each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteUnderlyingDL : QuoteUnderlying() {

    override val baseUrl: String
        get() {
            val domain = UtradeSharedModuleBuildVariant.current.quoteseApiDomain
            return "${domain}content_dl/trade/quoteUnderlying.php"
        }
}
