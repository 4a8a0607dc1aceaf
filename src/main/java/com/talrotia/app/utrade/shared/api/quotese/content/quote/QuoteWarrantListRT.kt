/*
 * Same warrant list parsing as the DL object, but the URL uses the content path instead of
 * content_dl.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.quote

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteWarrantListRT: QuoteWarrantList() {
    override val baseUrl: String
        get() = "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/mq3/warrList.php"
}
