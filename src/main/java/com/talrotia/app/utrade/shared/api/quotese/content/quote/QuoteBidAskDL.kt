/*
 * Singleton QuoteBidAsk on the content_dl path; its URL is recomputed from the current build
 * variant on every read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteBidAskDL: QuoteBidAsk() {
    override val baseUrl: String get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/quoteBidAsk.php"
}
