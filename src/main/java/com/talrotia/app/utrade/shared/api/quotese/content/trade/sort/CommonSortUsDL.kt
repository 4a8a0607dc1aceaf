/*
 * Pins common sort to US request and content times, leaving subclasses to choose only the request
 * and response types.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

/**
 * Base API class for US Common Sort on the uscontent_dl endpoint.
 */
abstract class CommonSortUsDL<
        REQUEST : CommonSortRequestParameter,
        RESPONSE : QuoteseResponseData<out UsRequestTime, out UsContentTime>> :
    CommonSort<REQUEST, UsRequestTime, UsContentTime, RESPONSE>() {

    /**
     * Uses the US quote domain rather than the main one, and is re-read from the current build
     * variant on every access.
     */
    override val baseUrl: String
        get() =
            UtradeSharedModuleBuildVariant.current.quoteseusApiDomain + "uscontent_dl/trade/commonSort.php"


}
