/*
 * Builds a flow of Hong Kong market index quotes whose source depends on the quote entitlement
 * type. For DLSS and RTSS, the locale-specific index catalogue from IndexJson is narrowed to
 * indexes with details. Each catalogue emission then triggers one snapshot request for the given
 * codes, and the catalogue supplies each returned index's name. That path is tagged as a delayed
 * snapshot. For MobileLevy and Streaming, data comes from DataCoreLibraryDataSource. Both paths
 * run upstream work on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain

import android.content.Context
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.mapSuccessData
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.toApiResultFlowWithServerProcessedTime
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.shared.api.app_data.IndexJson
import com.talrotia.app.utrade.shared.api.quotese.MultiCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.MarketIndexSimpleDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils.HK.HKQuoteType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class GetMarketHkIndexDataUseCase @Inject constructor(
) {


    /**
     * The context is needed for the app locale on the snapshot path and is passed through on the
     * library path; codes go unchanged to both sources.
     */
    operator fun invoke(context: Context, quotationRight : HKQuoteType,codes : List<String>): Flow<ApiResult<List<IndexListData>>> {
        return when(quotationRight){
            HKQuoteType.DLSS, HKQuoteType.RTSS -> {
                // flatMapLatest cancels any running request when a new catalogue arrives; a null
                // catalogue or missing items emits nothing, so no request is sent.
                IndexJson.indexJsonResponseData
                    .flatMapLatest { data ->
                        flow {
                            data?.getJsonData(context.getCurrentAppLocale())?.local?.items?.let {
                                // Null or non-positive hasDetail values are excluded, for example
                                // 0 is dropped and 1 is kept.
                                emit(it.filter { it.hasDetail != null && it.hasDetail!! > 0 })
                            }
                        }
                    }
                    .transform { indexes ->
                        val response = MarketIndexSimpleDL.sendRequest(
                            MultiCodeQuoteseRequestParameter(codes)
                        ).run {
                            // An error result is rethrown as an exception, which ends this flow
                            // before the ApiResult conversion below; success unwraps the response
                            // body.
                            when (this) {
                                is HttpApi.Result.Error -> throw this.toDefaultException()
                                is HttpApi.Result.Success -> data
                            }
                        }
                        // Emits the list paired with the content time. Entries without s_Code are
                        // dropped, name is null when no index has a matching code, and non-numeric
                        // quote fields become null.
                        emit(
                            response.entries
                                .filter { it.s_Code != null }
                                .map {
                                    IndexListData(
                                        code = it.s_Code!!,
                                        indexName = indexes.firstOrNull { index -> index.code == it.s_Code }?.name,
                                        nominal = it.QOD_Nominal?.toDoubleOrNull(),
                                        low = it.QOD_Low?.toDoubleOrNull(),
                                        high = it.QOD_High?.toDoubleOrNull(),
                                        percentChange = it.QOD_PercentChange?.toDoubleOrNull(),
                                        change = it.QOD_Change?.toDoubleOrNull()
                                    )
                                } to response.contentTime?.toHkZonedLocalDateTime()
                        )
                    }.toApiResultFlowWithServerProcessedTime(ApiResult.ConnectionTag.Snapshot.Delayed)
                    .flowOn(Dispatchers.IO)
            }
            // Null success data from the library is turned into an empty list, so callers never
            // receive a null list here.
            HKQuoteType.MobileLevy, HKQuoteType.Streaming -> {
                DataCoreLibraryDataSource.getHkMarketIndexData(context,codes).map { it.mapSuccessData { list -> list.orEmpty() } }.flowOn(Dispatchers.IO)
            }
        }


    }


}
