/*
 * Supplies the US quote endpoint from the composite US domain of the current build variant, which
 * is re-read on every access.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteUsDL : QuoteUs() {

    override val baseUrl: String
        get() {
            val domain = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain
            return "${domain}uscompcontent_dl/uobkh/quoteUs.php"
        }

}
