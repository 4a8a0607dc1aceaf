/*
 * Binds the shared DTDC quote request to the content_dl path on the current build variant's
 * quotese domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteDtdcDL : QuoteDtdc() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content_dl/trade/quoteDTDC.php"
}
