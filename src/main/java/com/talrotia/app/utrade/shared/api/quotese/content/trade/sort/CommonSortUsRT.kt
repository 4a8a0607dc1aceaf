/*
 * Counterpart of CommonSortUsDL with the same US time types, differing only in the script path it
 * calls.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

/**
 * Base API class for US Real Time Common Sort.
 */
abstract class CommonSortUsRT<
        REQUEST: CommonSortRequestParameter,
        RESPONSE: QuoteseResponseData<out UsRequestTime, out UsContentTime>
> : CommonSort<REQUEST, UsRequestTime, UsContentTime, RESPONSE>() {

    /**
     * Recomputed on each access from the current variant's US domain; the uscontent path separates
     * it from the uscontent_dl sibling.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusApiDomain + "uscontent/trade/commonSort.php"

}
