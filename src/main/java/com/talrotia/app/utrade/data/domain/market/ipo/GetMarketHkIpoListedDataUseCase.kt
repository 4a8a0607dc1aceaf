/*
 * Fetches Hong Kong IPOs that have already listed and maps each entry into a MarketIpoListedData.
 * invoke returns a cold flow that sends one UpComingListedIpo request per collection on
 * Dispatchers.IO, turns an error result into a thrown exception, emits the mapped list once, and
 * is wrapped by asApiResult.
 */
package com.talrotia.app.utrade.data.domain.market.ipo

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.feature.market.hk.MarketIpoListedData
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.ipo.UpComingListedIpo
import com.talrotia.app.utrade.shared.api.mcontent.ipo.UpComingListedIpoRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 香港IPO新股上市資料 UseCase
 *
 * 透過 [ApiResult] 回傳結果。
 */
class GetMarketHkIpoListedDataUseCase @Inject constructor() {

    operator fun invoke(
        appLocale: AppLocale,
        codeFilter: List<String> = emptyList(),
    ): Flow<ApiResult<List<MarketIpoListedData>>> = flow {
        // An empty codeFilter sends code as null, so no filter is applied, while ["00700",
        // "09988"] is sent as "00700,09988". Throwing on Error lets the failure travel down the
        // flow to asApiResult instead of being emitted as data.
        val response = when (val result = UpComingListedIpo.sendRequest(
            UpComingListedIpoRequestParameter(
                lang = appLocale.toLanguage(),
                code = codeFilter.takeIf { it.isNotEmpty() }?.joinToString(","),
            )
        )) {
            is MContentApi.Result.Error -> throw result.toDefaultException()
            is MContentApi.Result.Success -> result.data
        }

        // A null listedData emits an empty list rather than failing, and a null code becomes an
        // empty string.
        val data = response.listedData?.map {
            MarketIpoListedData(
                code = it.code.orEmpty(),
                name = appLocale.getString(it.namechi, it.namechi, it.nameeng),
                nominal = it.nominal,
                change = it.change,
                changePercentage = it.changepct,
                accChangePercentage = it.accchg,
                listingPrice = it.listprice,
                listingDate = it.listdate,
                listingDateOpen = it.openlistdate,
                overSubscriptionRate = it.oversubscribtionrate,
                oneLotSuccessRate = it.onelotsuccessrate,
                guaranteeOneLotSize = it.guaranteeonelotsize,
            )
        } ?: emptyList()

        emit(data)
    }.asApiResult().flowOn(Dispatchers.IO)

    /**
     * EN maps to "eng", not "en"; with no else branch, each AppLocale value needs its own case
     * here.
     */
    private fun AppLocale.toLanguage(): String = when (this) {
        AppLocale.TC -> "tc"
        AppLocale.SC -> "sc"
        AppLocale.EN -> "eng"
    }
}
