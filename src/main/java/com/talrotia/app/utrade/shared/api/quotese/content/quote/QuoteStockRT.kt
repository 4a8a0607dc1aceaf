/*
 * Binds QuoteStock to the quoteStk.php path under the current build variant's quotese domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteStockRT : QuoteStock() {

    override val baseUrl get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/quoteStk.php"
}
