/*
 * Ties any code-sort request type to the uscompcontent_dl commonSort endpoint and the shared
 * code-list deserializer, so subclasses supply only the request type.
 */
package com.talrotia.app.utrade.shared.api.quotese.content.trade.sort

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

abstract class UsStockCodeSortDL<REQUEST : CommonSortRequestParameter> : QuoteseApi<REQUEST, StockCodeSortUsResponseData>() {

    /**
     * A getter rather than a stored value, so the domain comes from whichever build variant is
     * current at each call.
     */
    override val baseUrl: String
        get() =
        UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain + "uscompcontent_dl/broker/commonSort.php"

    override val responseDeserializer = ::usStockCodeSortResponseDeserializer

}
