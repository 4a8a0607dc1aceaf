/*
 * Singleton QuoteBidAsk on the content path, otherwise the same as QuoteBidAskDL; its URL is
 * recomputed on each read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteBidAskRT: QuoteBidAsk() {
    override val baseUrl: String get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/quoteBidAsk.php"
}
