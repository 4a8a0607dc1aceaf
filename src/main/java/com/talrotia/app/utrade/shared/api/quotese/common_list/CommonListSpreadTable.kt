/*
 * Ties the single-resource request to QuoteseSR7_SpreadTable, whose formatted value maps strings
 * to ordered Double-to-Double tables.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.string_resource.QuoteseSR7_SpreadTable
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

internal object CommonListSpreadTable: CommonListSingleResourceRequest<
        CommonListSpreadTable.Request,
        Map<String, LinkedHashMap<Double, Double>>,
        QuoteseSR7_SpreadTable,
        >(quoteseStringResource = QuoteseSR7_SpreadTable) {

    /**
     * Requests only the id that the inherited deserializer later picks out of the CSV rows.
     */
    object Request: MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id),
    )
}
