/*
 * Supplies the quote-title endpoint under the content/trade path of the shared quote domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteTitleRT : QuoteTitle() {

    /**
     * Computed on every read, so it follows the current build variant.
     */
    override val baseUrl: String get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/trade/quoteTitle.php"
}
