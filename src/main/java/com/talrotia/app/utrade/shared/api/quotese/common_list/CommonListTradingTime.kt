/*
 * Ties the single-resource request to QuoteseSR18_TradingTime, so the inherited deserializer
 * yields a map from strings to TradingTimeData lists.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.TradingTimeData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR18_TradingTime
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

internal object CommonListTradingTime: CommonListSingleResourceRequest<
        CommonListTradingTime.Request,
        Map<String, List<TradingTimeData>>,
        QuoteseSR18_TradingTime,
        >(quoteseStringResource = QuoteseSR18_TradingTime) {

    /**
     * Holds just that resource's id, which the deserializer matches against column "1".
     */
    object Request: MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id),
    )
}
