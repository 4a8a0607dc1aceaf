package com.talrotia.app.utrade.data.domain.market.hk

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockDataNew
import com.talrotia.app.shared.dclb.model.toStockDataNew
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.dclb.util.toDclFieldKey
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.quote.CheckListedTodayUseCase
import com.talrotia.app.utrade.data.domain.sliceOrMin
import com.talrotia.app.utrade.data.domain.toStockData
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketHkStockDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import com.talrotia.nsscore.constants.UserMarket
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Use case for retrieving market Hong Kong stock ranking and quote data.
 *
 * This use case handles two distinct data fetching strategies depending on the user's
 * quotation right level in [RTSS], [DLSS], [MobileLevy] and [Streaming].
 *
 * @see HKQuoteType for the different quotation right levels
 */
class GetMarketHkStockRankingDataUseCase @Inject constructor(
    private val isListedToday: CheckListedTodayUseCase,
) {

    companion object {
        /**
         * List of DataCore field IDs requested for market quote data.
         *
         * The resulting field maps are converted with [toStockDataNew].
         */
        private val fieldIds by lazy {
            // Field "1" must stay in this list, because incoming rows are matched to the requested
            // codes by it.
            listOf(
                "1", // stock code, matched against the requested codes
                "2",
                "3",
                "4",
                "34",
                "9",
                "10",
                "11",
                "12",
                "36",
                "40",
                "41",
                "42",
                "217",
                "223",
                "286"
            )
        }
    }

    /**
     * Invokes the market hk data retrieval based on the user's quotation right.
     *
     * The method automatically selects the appropriate data fetching strategy:
     * - **RTSS/DLSS**: Requests snapshots from the market HK stock ranking API
     * - **MobileLevy/Streaming**: Uses a streaming subscription from [DataCoreLibraryDataSource]
     *
     * @param context Context used for the app locale and the quote subscription
     * @param quotationRight User's Hong Kong stock exchange quotation right
     * @param codes List of stock codes to fetch data for
     * @param activeDataRange Flow emitting the range of stock indices that are in focus, or null while none is
     * @param subscriberName Name used for the streaming quote subscription
     * @return Flow emitting [ApiResult] states:
     *         - [ApiResult.Loading] when starting data fetch (RTSS/DLSS)
     *         - [ApiResult.Success] with list of [StockDataNew] on success
     *         - [ApiResult.Error] with exception on failure
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        codes: List<StockCode>,
        activeDataRange: Flow<IntRange?>,
        subscriberName: String,
    ): Flow<ApiResult<List<StockDataNew>>> {
        return when (quotationRight) {
            HKQuoteType.DLSS, HKQuoteType.RTSS -> {
                apiResultFlow<List<StockDataNew>> {
                    emitLoading()

                    // The locale is read once, so a locale change only takes effect when the flow
                    // is collected again.
                    val currentLocale = context.getCurrentAppLocale()
                    val stockList = codes.map(::StockDataNew)
                    // dataMap holds the same StockDataNew instances as stockList, so updateWith
                    // below changes the items of stockList in place. Only copies are emitted, so
                    // no collector holds an item that is changed later.
                    val dataMap = stockList.associateBy { it.stockCode }

                    // Codes are emitted as placeholder items right away, before any range is in
                    // focus or any request has answered.
                    emitSuccess(stockList.map { it.copy() })

                    // flatMapLatest cancels the request still running for the previous range as
                    // soon as a new range arrives, so results for an outdated slice are never
                    // merged.
                    activeDataRange.flatMapLatest { range ->
                        if (range == null) {
                            // A null range yields Loading, which is ignored further down, so the
                            // values already fetched stay on screen and no request is sent.
                            flowOf(ApiResult.Loading)
                        } else {
                            apiResultFlow<List<StockDataNew>> {
                                val parameter = MultiCodeQuoteseRequestParameter(
                                    codes.sliceOrMin(range).map { it.stringInServerRequestFormat },
                                )

                                // Use market HK stock ranking request
                                when (val result = MarketHkStockDL.sendRequest(parameter)) {
                                    is HttpApi.Result.Error -> {
                                        // Request failures become ApiResult.Error on this inner
                                        // flow and are re-emitted by the outer flow.
                                        emitError(result.toDefaultException())
                                    }

                                    is HttpApi.Result.Success -> {
                                        val data = result.data
                                        emitSuccess(
                                            data.entries.mapNotNull { entry ->
                                                val stockCode = codes.firstOrNull {
                                                    // Entries whose code matches none of the requested
                                                    // codes are dropped instead of creating new items.
                                                    it.stringInServerRequestFormat == entry.s_Code
                                                } ?: return@mapNotNull null
                                                entry.toStockData(
                                                    currentLocale,
                                                    stockCode,
                                                    isListedToday = isListedToday(entry.s_ListDate),
                                                )
                                            },
                                            timeTag = ApiResult.TimeTag.ServerProcessed(
                                                data.contentTime?.run { toHkZonedLocalDateTime() }
                                            ),
                                            connectionTag = ApiResult.ConnectionTag.Snapshot.Delayed,
                                        )
                                    }
                                }
                            }.flowOn(Dispatchers.IO)
                        }
                    }.map { result ->
                        when (result) {
                            is ApiResult.Error -> {
                                // The error is forwarded but collection continues, so a later
                                // range can still produce a success.
                                emitError(result.exception)
                            }
                            ApiResult.Loading -> Unit
                            is ApiResult.Success -> {
                                result.data.forEach { stockListItem ->
                                    dataMap[stockListItem.stockCode]?.updateWith(stockListItem)
                                }
                                // Copies of all updates merged so far, including those for codes
                                // outside the current range, as the streaming branch emits.
                                emitSuccess(stockList.map { it.copy() }, result.timeTag, result.connectionTag)
                            }
                        }
                    }.collect()
                }
            }
            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> {
                apiResultFlow<List<StockDataNew>> {
                    val currentLocale = context.getCurrentAppLocale()
                    val stockList = codes.map(::StockDataNew)
                    val dataMap = stockList.associateBy { it.stockCode }

                    // Unlike the RTSS/DLSS branch, no Loading is emitted first, and the
                    // placeholder list carries no time or connection tag.
                    emitSuccess(stockList.map { it.copy() }, null, null)
                    activeDataRange.flatMapLatest { range ->
                        if (range == null) {
                            flowOf(ApiResult.Loading)
                        } else {
                            // flatMapLatest drops this subscription when the range changes and
                            // subscribes again for the new slice under the same subscriberName.
                            DataCoreLibraryDataSource.getQuoteData(
                                context = context,
                                market = UserMarket.HK,
                                codes = codes.sliceOrMin(range).map { it.stringInServerRequestFormat },
                                fieldIds = fieldIds,
                                subscriberName = subscriberName,
                            )
                        }
                    }.collect { result ->
                        when (result) {
                            // Loading from a null range or from the subscription leaves the last
                            // emitted list unchanged.
                            ApiResult.Loading -> Unit
                            is ApiResult.Error -> emitError(Exception(result.exception))
                            is ApiResult.Success -> {
                                result.data.mapNotNull {
                                    // Field "1" is the stock code in the server format, and it is
                                    // compared against stringInServerRequestFormat.
                                    val codeStr = it[toDclFieldKey("1")]
                                    val stockCode = codes.firstOrNull {
                                        it.stringInServerRequestFormat == codeStr
                                    } ?: return@mapNotNull null

                                    @Suppress("UNCHECKED_CAST") (it as Map<String, Any>).toStockDataNew(
                                        currentLocale,
                                        stockCode,
                                        isListedToday = isListedToday(it),
                                    )
                                }.forEach { stockListItem ->
                                    dataMap[stockListItem.stockCode]?.updateWith(stockListItem)
                                }
                                // copy() of each item is emitted, not the shared instances that
                                // updateWith keeps changing.
                                emitSuccess(
                                    data = stockList.map { it.copy() },
                                    timeTag = null,
                                    connectionTag = ApiResult.ConnectionTag.Streaming,
                                )
                            }
                        }
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
