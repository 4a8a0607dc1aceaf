/*
 * Binds QuoteTitle to the content_dl quoteTitle.php path under the current build variant's quotese
 * domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteTitleDL : QuoteTitle() {

    override val baseUrl get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/quoteTitle.php"
}
