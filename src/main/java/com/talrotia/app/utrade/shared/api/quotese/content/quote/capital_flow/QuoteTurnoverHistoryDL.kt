/*
 * Points the turnover history parser at the content_dl path, rebuilding the URL from the current
 * build variant on every read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote.capital_flow

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteTurnoverHistoryDL : QuoteTurnoverHistory() {

    override val baseUrl get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/turnoverHist.php"

}
