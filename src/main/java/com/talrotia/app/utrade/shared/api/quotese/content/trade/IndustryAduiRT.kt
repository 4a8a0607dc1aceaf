/*
 * Industry request on the content path, not content_dl; the domain is reread from the build
 * variant per access.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object IndustryAduiRT: IndustryAdui() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/hks_industryADUI.php"
}
