/*
 * Binds the QuoteStock parsing to one path appended to the current build variant's domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

internal object QuoteStockDL: QuoteStock() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain +
                "content_dl/trade/quoteStk.php"
}
