/*
 * Points the turnover history parser at the content path, rebuilding the URL from the current
 * build variant on every read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteTurnoverHistoryRT : QuoteTurnoverHistory() {

    override val baseUrl get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/turnoverHist.php"

}
