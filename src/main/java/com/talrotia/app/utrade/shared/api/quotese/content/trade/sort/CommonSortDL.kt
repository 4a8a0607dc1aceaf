/*
 * Pins common sort to Chinese request times and multi-market content times, leaving subclasses to
 * choose only the request and response types.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

/**
 * Base API class for Common Sort on the content_dl endpoint.
 */
abstract class CommonSortDL<REQUEST : CommonSortRequestParameter, RESPONSE : QuoteseResponseData<out ChineseRequestTime, out MultiChineseMarketContentTime>> :
    CommonSort<REQUEST, ChineseRequestTime, MultiChineseMarketContentTime, RESPONSE>() {

    /**
     * Read on each access, so the current build variant decides the domain; it differs from
     * CommonSortRT only by the content_dl path.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content_dl/trade/commonSort.php"

}
