/*
 * US multi-quote endpoint on the composite domain, rebuilt from the current build variant on each
 * read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object UsMultiQuoteDL: UsMultiQuote() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain}uscompcontent_dl/uobkh/multiquote.php"
}
