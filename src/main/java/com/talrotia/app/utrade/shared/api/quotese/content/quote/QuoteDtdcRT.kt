/*
 * Binds the shared DTDC quote request to the content path on the current build variant's quotese
 * domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteDtdcRT : QuoteDtdc() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/trade/quoteDTDC.php"
}
