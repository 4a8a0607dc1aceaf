/*
 * Binds the CBBC quote API to the content_dl endpoint on the current build variant's quote domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteCbbcDL : QuoteCbbc() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content_dl/trade/quoteCbbc.php"
}
