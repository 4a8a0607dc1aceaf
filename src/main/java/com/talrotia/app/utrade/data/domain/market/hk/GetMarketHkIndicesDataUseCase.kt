/*
 * Builds a flow of Hong Kong index rows for display. The list of indices comes from the
 * locale-specific section of IndexJson's response data: either its local items, or its China items
 * whose code starts with "CSI". Each time that source emits, flatMapLatest chooses how to fetch
 * the data. Non-local lists and the DLSS or RTSS rights make one snapshot request, while the
 * Streaming and MobileLevy rights subscribe to the data-core library and emit on every update.
 * Both paths turn items flagged isMT into turnover-only rows and run as ApiResult flows on the IO
 * dispatcher.
 */
package com.talrotia.app.utrade.data.domain.market.hk

import android.content.Context
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.toApiResultFlowWithLocalProcessedTime
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.dclb.model.IndexListDataBase
import com.talrotia.app.shared.dclb.model.IndexListTurnoverData
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.shared.api.app_data.IndexJson
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketIndexDL
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketIndexResponseData
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDateTime

class GetMarketHkIndicesDataUseCase @Inject constructor() {

    /**
     * quotationRight is only consulted when isLocalIndex is true; China indices always take the
     * snapshot path.
     */
    operator fun invoke(
        context: Context,
        quotationRight: HKQuoteType,
        isLocalIndex: Boolean
    ): Flow<ApiResult<List<IndexListDataBase>>> {
        return IndexJson.indexJsonResponseData
            .map { indexJsonResponseData ->
                return@map when(context.getCurrentAppLocale()) {
                    AppLocale.TC -> indexJsonResponseData?.tc
                    AppLocale.SC -> indexJsonResponseData?.sc
                    AppLocale.EN -> indexJsonResponseData?.eng
                }.let { indexJsonData ->
                    if (isLocalIndex) {
                        // hasDetail is true only when the numeric flag is above 1, so 1 gives
                        // false and 2 gives true, and a missing flag counts as 0. isMT is set only
                        // for the code "HSIS.AOI".
                        indexJsonData?.local?.items?.map {
                            TempIndexListData(
                                name = it.name ?: "",
                                code = it.code ?: "",
                                hasDetail = (it.hasDetail ?: 0) > 1,
                                isMT = it.code == "HSIS.AOI"
                            )
                        }
                    } else {
                        // Items with a null code are dropped, because startsWith on null gives
                        // null, which is not true. Only name and code are passed for these items.
                        indexJsonData?.china?.items?.filter { it.code?.startsWith("CSI") == true }?.map {
                            TempIndexListData(
                                name = it.name ?: "",
                                code = it.code ?: ""
                            )
                        }
                    }
                }.orEmpty()
            }
            .flatMapLatest { indexList ->
                if (!isLocalIndex) {
                    // flatMapLatest cancels the previous request or subscription whenever the
                    // index list emits again, so only the newest list's data reaches collectors.
                    retrieveSnapshotData(indexList)
                } else {
                    when(quotationRight) {
                        HKQuoteType.DLSS,
                        HKQuoteType.RTSS -> retrieveSnapshotData(indexList)
                        HKQuoteType.Streaming,
                        HKQuoteType.MobileLevy -> subscribeStreamingData(context, indexList)
                    }
                }
            }
    }

    /**
     * Sends one request and emits once, pairing the mapped rows with the server's content time.
     */
    private fun retrieveSnapshotData(
        indexList: List<TempIndexListData>
    ): Flow<ApiResult<List<IndexListDataBase>>> {
        return flow {
            // One request covers every code. Entries whose s_Code matches no list item are
            // dropped, and values that do not parse as numbers become null instead of failing.
            when (val result = MarketIndexDL.sendRequest(
                MultiCodeQuoteseRequestParameter(
                    codes = indexList.map { it.code }
                )
            )) {
                is HttpApi.Result.Error -> throw result.toDefaultException()
                is HttpApi.Result.Success -> result.data.let { response: MarketIndexResponseData ->
                    val snapshotDataList = response.entries.mapNotNull { entry ->
                        indexList.firstOrNull { it.code == entry.s_Code }?.let { item ->
                            if (item.isMT) {
                                // Index items flagged isMT carry only turnover; nominal, low, high
                                // and change are not read for them.
                                IndexListTurnoverData(
                                    indexName = item.name,
                                    code = item.code,
                                    turnover = entry.QOD_Turnover?.toDoubleOrNull()
                                )
                            } else {
                                IndexListData(
                                    code = item.code,
                                    indexName = item.name,
                                    nominal = entry.QOD_Nominal?.toDoubleOrNull(),
                                    low = entry.QOD_Low?.toDoubleOrNull(),
                                    high = entry.QOD_High?.toDoubleOrNull(),
                                    percentChange = entry.QOD_PercentChange?.toDoubleOrNull(),
                                    change = entry.QOD_Change?.toDoubleOrNull(),
                                    hasDetail = item.hasDetail
                                )
                            }
                        }
                    }
                    // Rows follow the order of the response entries, not indexList. The time is
                    // null when the response has no contentTime.
                    emit(snapshotDataList to response.contentTime?.toHkZonedLocalDateTime())
                }
            }
        }.toApiResultFlowWithServerProcessedTime(
            ApiResult.ConnectionTag.Snapshot.Delayed
        ).flowOn(Dispatchers.IO)
    }

    /**
     * Relays each update from the data-core library until that flow ends or fails.
     */
    private fun subscribeStreamingData(
        context: Context,
        indexList: List<TempIndexListData>
    ): Flow<ApiResult<List<IndexListDataBase>>> {
        return flow {
            // The subscriberName is a fixed string, so every call registers under the same name.
            DataCoreLibraryDataSource.getHkMarketIndexData(
                context = context,
                codes = indexList.map { it.code },
                subscriberName = "market_lv2_hk_local_indices"
            ).collect { result ->
                when(result) {
                    is ApiResult.Error -> throw Exception(result.exception)
                    // Loading states emit nothing, so collectors see only real data or the error.
                    ApiResult.Loading -> { /* no-op */ }
                    is ApiResult.Success -> {
                        // Every library row is kept. A row whose code matches no list item has a
                        // null item, falls to the else branch and is passed through unchanged. A
                        // null successData emits an empty list. The timestamp is the device clock
                        // at the moment of emission, not a server time.
                        emit(
                            value = result.successData?.map { indexData ->
                                indexList.firstOrNull { it.code == indexData.code }.let { item ->
                                    if (item?.isMT == true) {
                                        IndexListTurnoverData(
                                            indexName = item.name,
                                            code = item.code,
                                            turnover = indexData.turnover
                                        )
                                    } else {
                                        indexData
                                    }
                                }
                            }.orEmpty() to LocalDateTime.getNow()
                        )
                    }
                }
            }
        }.toApiResultFlowWithLocalProcessedTime(
            ApiResult.ConnectionTag.Streaming
        ).flowOn(Dispatchers.IO)
    }

}
