/*
 * Base for the common-list quotese calls. It limits requests to multi-code parameters, and limits
 * responses to those that carry a Chinese request time and a multi-market Chinese content time.
 * Subclasses share one endpoint.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

abstract class CommonListRT<
        REQUEST : MultiCodeQuoteseRequestParameter,
        RESPONSE : QuoteseResponseData<out ChineseRequestTime, out MultiChineseMarketContentTime>
        > : QuoteseApi<REQUEST, RESPONSE>() {
    /**
     * Rebuilt from the current build variant on every read rather than stored at construction. The
     * path is appended directly, so the domain must end with its own slash.
     */
    override val baseUrl: String
        get() =
        "${UtradeSharedModuleBuildVariant.current.quoteseApiDomain}content/trade/commonList.php"
}
