/*
 * Singleton QuoteAShare whose URL is rebuilt on every read from the current build variant's
 * quotese domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteAShareRT: QuoteAShare() {
    override val baseUrl: String get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/quoteAShare.php"
}
