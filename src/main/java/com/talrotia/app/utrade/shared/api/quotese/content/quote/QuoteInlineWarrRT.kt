/*
 * Points QuoteInlineWarr at its endpoint, rebuilding the URL from the current build variant on
 * each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

internal object QuoteInlineWarrRT: QuoteInlineWarr() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain +
                "content/trade/quoteInlineWarrant.php"
}
