/*
 * Provides IndustryAduiData for one HK stock code, taking it from a source chosen by the user's HK
 * quotation right. MobileLevy and Streaming rights read from DataCoreLibraryDataSource, while DLSS
 * and RTSS rights send a single HTTP request through IndustryAduiDL. Either way the caller
 * receives a flow of ApiResult that runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.market.hk

import android.content.Context

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.dclb.DataCoreLibraryDataSource
import com.talrotia.app.shared.dclb.model.IndustryAduiData
import com.talrotia.app.utrade.shared.api.quotese.SingleCodeQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.content.trade.IndustryAduiDL
import com.talrotia.app.utrade.util.login.ConfigurationUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMarketHkIndustryAduiDataUseCase @Inject constructor() {

    operator fun invoke(
        context: Context,
        quotationRight: ConfigurationUtils.HK.HKQuoteType,
        code: String,
    ): Flow<ApiResult<IndustryAduiData?>> {
        // This when has no else branch, so every HKQuoteType must be listed and a new quote type
        // needs its own branch here.
        return when (quotationRight) {
            ConfigurationUtils.HK.HKQuoteType.MobileLevy,
            ConfigurationUtils.HK.HKQuoteType.Streaming -> {
                // This source already yields ApiResult values, so unlike the HTTP branch it is not
                // passed through asApiResult.
                DataCoreLibraryDataSource.getHkMarketIndustryAduiData(
                    context = context,
                    code = code,
                )
                    .flowOn(Dispatchers.IO)
            }
            ConfigurationUtils.HK.HKQuoteType.DLSS,
            ConfigurationUtils.HK.HKQuoteType.RTSS -> {
                flow {
                    val result = IndustryAduiDL.sendRequest(SingleCodeQuoteseRequestParameter(code = code))
                    if (result is HttpApi.Result.Success) {
                        // A successful response with a null s_Code emits null instead of failing,
                        // which is why the result type is nullable.
                        emit(
                            result.data.entry.s_Code?.let { code ->
                                IndustryAduiData(
                                    code = code,
                                    value = result.data.entry.d_IndustryPriceUpDown,
                                )
                            }
                        )
                    } else {
                        // Any non-success result raises a bare Exception that carries no detail
                        // from the HTTP result.
                        throw Exception()
                    }
                }
                    .asApiResult()
                    .flowOn(Dispatchers.IO)
            }
        }
    }

}
