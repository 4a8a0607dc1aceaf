/*
 * Supplies the multi-quote endpoint URL from the current build variant's composite domain, rebuilt
 * on every baseUrl read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object UsMultiQuoteRT : UsMultiQuote() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain +
                "uscompcontent/client/multiquote.php"
}
