/*
 * Uses the same time types as CommonSortDL, but targets the content common sort script on the main
 * quote domain.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.ChineseRequestTime
import com.talrotia.app.utrade.shared.api.quotese.MultiChineseMarketContentTime
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

/**
 * Base API class for Real Time Common Sort.
 */
abstract class CommonSortRT<REQUEST: CommonSortRequestParameter, RESPONSE: QuoteseResponseData<out ChineseRequestTime, out MultiChineseMarketContentTime>>: CommonSort<REQUEST, ChineseRequestTime, MultiChineseMarketContentTime, RESPONSE>()  {

    /**
     * Re-evaluated on each read, so a change of the current build variant changes the URL; the
     * path is content, not content_dl.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "content/trade/commonSort.php"

}
