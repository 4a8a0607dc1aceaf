/*
 * Declares a generic quote stream: the caller picks market, codes and field ids, and each update
 * arrives as a list of raw field maps.
 */
package com.talrotia.app.shared.dclb.data_source

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.nsscore.constants.UserMarket
import kotlinx.coroutines.flow.Flow

interface QuoteDataSource {
    fun getQuoteData(
        context: Context,
        market: UserMarket,
        codes: List<String>,
        fieldIds: List<String>,
        subscriberName: String = DEFAULT_SUBSCRIBER_NAME,
    ): Flow<ApiResult<List<Map<String, *>>>>

    companion object {
        const val DEFAULT_SUBSCRIBER_NAME = "quote_data"
    }
}
