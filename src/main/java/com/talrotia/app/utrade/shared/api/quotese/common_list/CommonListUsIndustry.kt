/*
 * Ties the US single-resource request to QuoteseSR90_UsIndustry, reading its raw text from column
 * "458" of the US endpoint.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.shared.quotese.model.UsIndustryData
import com.talrotia.app.shared.quotese.string_resource.QuoteseSR90_UsIndustry
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter

/**
 * DATA is itself nullable, so data is null either when the row is missing or when formatRawData
 * returns a null list.
 */
internal object CommonListUsIndustry: CommonListUSSingleResourceRequest<
        CommonListUsIndustry.Request,
        List<UsIndustryData>?,
        QuoteseSR90_UsIndustry,
        >(quoteseStringResource = QuoteseSR90_UsIndustry) {

    object Request: MultiCodeQuoteseRequestParameter(
        codes = listOf(quoteseStringResource.id),
    )
}
