/*
 * Fetches one stock's dividend history for the HK or US market and maps it into the shared
 * MarketDividendStockData model. The locale becomes a language tag. That tag and the stock code
 * form a single request, sent to the HK or US endpoint that the market picks. The concrete
 * response class then decides which mapping runs. Everything runs in a cold flow on Dispatchers.IO
 * that emits one value, and failures are thrown inside the flow, upstream of asApiResult, which
 * shapes the output as ApiResult.
 */
package com.talrotia.app.utrade.data.domain.market.dividend

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.dclb.model.MarketDividendData
import com.talrotia.app.shared.dclb.model.MarketDividendStockData
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.feature.dividend.DividendMarket
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendStockHKResponseData
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendStockHk
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendStockRequestParameter
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendStockResponseDataBase
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendStockUSResponseData
import com.talrotia.app.utrade.shared.api.mcontent.dividend.DividendStockUs

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetMarketDividendStockDataUseCase @Inject constructor() {

    operator fun invoke(appLocale: AppLocale, market: DividendMarket, code: String): Flow<ApiResult<MarketDividendStockData>> {
        return flow {
            // The request takes a lowercase language tag, and English maps to "eng" rather than
            // "en", so AppLocale.EN gives lang = "eng".
            val lang = when (appLocale) {
                AppLocale.TC -> "tc"
                AppLocale.SC -> "sc"
                AppLocale.EN -> "eng"
            }
            val parameter = DividendStockRequestParameter(code = code, lang = lang)
            // Both markets get the same parameter object; only the endpoint it is sent to differs.
            val result = when (market) {
                DividendMarket.HK -> DividendStockHk.sendRequest(parameter)
                DividendMarket.US -> DividendStockUs.sendRequest(parameter)
            }
            // A successful result whose data is not a DividendStockResponseDataBase fails the cast
            // with ClassCastException. An error result is converted by toDefaultException and
            // thrown, so the flow ends without emitting.
            val data = when (result) {
                is MContentApi.Result.Success -> result.data as DividendStockResponseDataBase
                is MContentApi.Result.Error -> throw result.toDefaultException()
            }
            // The mapping is chosen by the response's class, not by the market argument. Any other
            // subclass reaches else and yields null, and the elvis below then throws a bare
            // Exception.
            val uiData = when (data) {
                is DividendStockHKResponseData -> {
                    // The locale-specific name is resolved once for the stock and reused on every
                    // dividend row.
                    val name = getName(appLocale = appLocale, tcName = data.nameChi, scName = data.nameChi, engName = data.nameEng)
                    MarketDividendStockData(
                        code = data.code,
                        name = name,
                        dataList = data.content.map {
                            // HK rows carry book-close from/to dates and a financial year but no
                            // record date.
                            MarketDividendData(
                                code = data.code,
                                name = name,
                                particular = it.particulars,
                                annDate = it.releasedate,
                                exDate = it.exdate,
                                fromDate = it.bkclsfrm,
                                toDate = it.bkclsto,
                                payDate = it.payabledate,
                                finYear = it.finyear,
                            )
                        }
                    )
                }
                is DividendStockUSResponseData -> {
                    // US responses already carry a single name, so no locale lookup happens here.
                    MarketDividendStockData(
                        code = data.code,
                        name = data.name,
                        dataList = data.content.map {
                            // US rows set recordDate instead of the HK book-close dates and
                            // financial year, so any parameters left out here must have defaults
                            // in MarketDividendData.
                            MarketDividendData(
                                code = data.code,
                                name = data.name,
                                particular = it.particulars,
                                annDate = it.anndate,
                                exDate = it.exdate,
                                recordDate = it.recorddate,
                                payDate = it.paydate,
                            )
                        }
                    )
                }
                else -> null
            } ?: throw Exception()
            // Exactly one value is emitted per collection; an empty content list still emits, with
            // an empty dataList.
            emit(uiData)
        }.asApiResult().flowOn(context = Dispatchers.IO)
    }

}
