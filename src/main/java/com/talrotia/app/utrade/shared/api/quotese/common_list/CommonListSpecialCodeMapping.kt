/*
 * Ties the single-resource request to QuoteseSR100_NewsecurityType, so the inherited deserializer
 * yields a map from strings to string lists.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.string_resource.QuoteseSR100_NewsecurityType
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

internal object CommonListSpecialCodeMapping: CommonListSingleResourceRequest<
        CommonListSpecialCodeMapping.Request,
        Map<String, List<String>>,
        QuoteseSR100_NewsecurityType,
        >(quoteseStringResource = QuoteseSR100_NewsecurityType) {

    /**
     * Asks only for the resource id that the inherited deserializer looks up in column "1".
     */
    object Request: MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id),
    )
}
