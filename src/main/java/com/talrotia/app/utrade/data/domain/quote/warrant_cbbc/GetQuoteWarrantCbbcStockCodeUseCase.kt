/*
 * Builds a sorted list of Hong Kong warrant or CBBC stock codes for one category, choosing the
 * transport from the user's quote entitlement. Snapshot entitlements send a single HTTP sort
 * request and emit loading, then one success or error. Streaming entitlements subscribe through
 * the data core library under subscriberName and re-emit every pushed list. Both paths turn raw
 * symbols into StockCode through FormatStockCodeUseCase, fall back to a plain HK StockCode, and
 * run upstream work on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.quote.warrant_cbbc

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.ApiResult.ConnectionTag
import com.talrotia.app.shared.api.ApiResult.TimeTag
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.quotese.QuoteseDataSorting
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.data.domain.FormatStockCodeUseCase
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.QuoteWarrantCbbcSortDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.QuoteWarrantCbbcSortRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.sort.StockCodeSortChineseResponseData
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.datetime.LocalDateTime

class GetQuoteWarrantCbbcStockCodeUseCase @Inject constructor(
    private val formatStockCode: FormatStockCodeUseCase,
) {

    /**
     * isCbbc picks request id 5 for CBBC and 4 for warrants on both paths, and the single filters
     * string is sent as a one-element list.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        code: String,
        sorting: QuoteseDataSorting,
        isCbbc: Boolean,
        filters: String,
        subscriberName: String,
    ): Flow<ApiResult<List<StockCode>>> {
        return when (quotationRight) {
            // Delayed snapshot: one HTTP sort request
            HKQuoteType.DLSS,
            HKQuoteType.RTSS,
                -> apiResultFlow<List<StockCode>> {
                emitLoading()
                // Only the first locale-specific sort field id is sent here, while streaming sends
                // the whole list; first() throws if the list is empty.
                val request = QuoteWarrantCbbcSortRequestParameter(
                    reqID = if (isCbbc) 5 else 4,
                    category = code,
                    sortFieldID = sorting.getSortFieldIds(context.getCurrentAppLocale()).first(),
                    sort = sorting.sortOrder,
                    filters = listOf(filters)
                )
                // An HTTP error becomes a terminal error emission with no retry.
                when (val result = QuoteWarrantCbbcSortDL.sendRequest(request)) {
                    is HttpApi.Result.Error -> emitError(result.toDefaultException())
                    is HttpApi.Result.Success<*> -> {
                        // The success payload is cast to StockCodeSortChineseResponseData, so any
                        // other payload type throws ClassCastException.
                        val data = (result.data as StockCodeSortChineseResponseData).stockCodes.map {
                            // If formatting returns null for a symbol, it is kept as a bare HK
                            // code rather than dropped.
                            formatStockCode(it) ?: StockCode(it, StockMarket.HK)
                        }
                        // The time tag is the server contentTime converted to HK zoned time, or
                        // null when absent; both snapshot entitlements are tagged Delayed.
                        emitSuccess(
                            data = data,
                            timeTag = TimeTag.ServerProcessed(
                                (result.data as StockCodeSortChineseResponseData).contentTime?.toHkZonedLocalDateTime()
                            ),
                            connectionTag = ConnectionTag.Snapshot.Delayed,
                        )
                    }
                }
            }.flowOn(Dispatchers.IO)

            // Streaming: sorted code list pushed by the data core library
            HKQuoteType.MobileLevy,
            HKQuoteType.Streaming,
                -> {
                // Requests up to 2000 records from index 0 with no custom codes, so a category
                // larger than that is truncated.
                DataCoreLibraryDataSource.getSortData(
                    subscriberName = subscriberName,
                    market = UserMarket.HK,
                    sortCode = code,
                    reqId = if (isCbbc) 5 else 4,
                    sortFieldIdList = sorting.getSortFieldIds(context.getCurrentAppLocale()),
                    sortOrder = sorting.sortOrder,
                    startIdx = 0,
                    numRecords = 2000,
                    filters = listOf(filters),
                    customCodes = emptyList(),
                ).mapNotNull {
                    // Pushes without success data or a code list are skipped entirely instead of
                    // emitting an empty list.
                    it.successData?.codeList?.mapNotNull { symbol ->
                        formatStockCode(symbol) ?: StockCode(symbol, StockMarket.HK)
                    }
                }.map {
                    // Each list is stamped with local time on receipt, which becomes the local
                    // processed time tag.
                    it to LocalDateTime.getNow()
                }.toApiResultFlowWithLocalProcessedTime(
                    connectionTag = ConnectionTag.Streaming
                ).flowOn(Dispatchers.IO)
            }
        }
    }
}
