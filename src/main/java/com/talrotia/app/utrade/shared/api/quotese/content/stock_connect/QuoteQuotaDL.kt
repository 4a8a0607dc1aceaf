/*
 * Points the quota parser at the content_dl path, rereading the current variant's domain on each
 * access.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.stock_connect

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

object QuoteQuotaDL : QuoteQuota() {
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/quota.php"
}
