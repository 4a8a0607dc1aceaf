/*
 * Base for common-list requests against the US composite quote domain, limiting responses to ones
 * that carry US request and content times.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi
import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData
import com.talrotia.app.utrade.shared.api.quotese.UsContentTime
import com.talrotia.app.utrade.shared.api.quotese.UsRequestTime

abstract class CommonListUSRT<
        REQUEST: MultiCodeQuoteseRequestParameter,
        RESPONSE: QuoteseResponseData<out UsRequestTime, out UsContentTime>,
        >(
): QuoteseApi<
        REQUEST,
        RESPONSE,
        >() {

    /**
     * Recomputed on each read from the current build variant. The path is appended with no
     * separator, so the domain string must end in one.
     */
    override val baseUrl: String
        get() = UtradeSharedModuleBuildVariant.current.quoteseusCompositeApiDomain + "uscompcontent/broker/commonList.php"
}
