/*
 * Inline warrant singleton whose URL is rebuilt on each access from the current build variant's
 * domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteInlineWarrDL : QuoteInlineWarr() {
    override val baseUrl: String get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/quoteInlineWarrant.php"
}
