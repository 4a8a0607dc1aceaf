/*
 * Binds the QuoteUs parent to quoteUs.php under uscompcontent, rebuilding the URL from the current
 * build variant on each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteUsRT : QuoteUs() {

    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain}uscompcontent/partner/quoteUs.php"
}
