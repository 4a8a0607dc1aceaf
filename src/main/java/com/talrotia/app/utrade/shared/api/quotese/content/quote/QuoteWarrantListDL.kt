/*
 * Warrant list endpoint under content_dl; the getter rebuilds the URL from the current build
 * variant's domain on every read.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteWarrantListDL: QuoteWarrantList() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content_dl/mq3/warrList.php"
}
