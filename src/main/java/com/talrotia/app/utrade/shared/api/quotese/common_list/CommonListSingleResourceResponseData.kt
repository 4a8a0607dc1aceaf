/*
 * Base for results that carry one string resource both as raw text and as its formatted value,
 * with both times handed to QuoteseResponseData.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.utrade.shared.api.quotese.QuoteseResponseData

abstract class CommonListSingleResourceResponseData<
        T,
        R: QuoteseResponseData.RequestTime,
        C: QuoteseResponseData.ContentTime,
        >(
    requestTime: R?,
    contentTime: C?,
    val rawData: String?,
    val data: T?,
): QuoteseResponseData<
        R,
        C,
        >(requestTime = requestTime, contentTime = contentTime)
