/*
 * Fetches Hong Kong IPO listing entries from UpComingListingIpo and maps each one into a
 * MarketIpoListingData. Unlike the listed and pre-listing use cases, invoke takes a Context and
 * resolves the app locale inside the flow, then uses that one value for both the request language
 * and the entry names. An error result is thrown into the flow ahead of asApiResult, and the work
 * runs on Dispatchers.IO.
 */
package com.talrotia.app.utrade.data.domain.market.ipo

import android.content.Context
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.feature.market.hk.MarketIpoListingData
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.ipo.UpComingListingIpo
import com.talrotia.app.utrade.shared.api.mcontent.ipo.UpComingListingIpoRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 香港IPO新股招股資料 UseCase
 *
 * 透過 [ApiResult] 回傳結果。
 */
class GetMarketHkIpoListingDataUseCase @Inject constructor() {

    operator fun invoke(
        context: Context,
        codeFilter: List<String> = emptyList(),
    ): Flow<ApiResult<List<MarketIpoListingData>>> = flow {
        // Read inside the flow rather than passed in, so a locale change takes effect on the next
        // collection.
        val locale = context.getCurrentAppLocale()
        // An empty codeFilter sends code as null, so no filter is applied; a non-empty one is
        // comma-joined, and an Error result is thrown as its default exception.
        val response = when (val result = UpComingListingIpo.sendRequest(
            UpComingListingIpoRequestParameter(
                lang = locale.toLanguage(),
                code = codeFilter.takeIf { it.isNotEmpty() }?.joinToString(","),
            )
        )) {
            is MContentApi.Result.Error -> throw result.toDefaultException()
            is MContentApi.Result.Success -> result.data
        }

        // A null listingData emits an empty list rather than failing, and a null code becomes an
        // empty string.
        val data = response.listingData?.map {
            MarketIpoListingData(
                code = it.code.orEmpty(),
                name = locale.getString(it.namechi, it.namechi, it.nameeng),
                industryName = it.industry,
                lotMap = it.subscriptionfee,
                applicationStart = it.appstart,
                applicationEnd = it.append,
                resultAnnouncement = it.resdate,
                listingDate = it.listdate,
                offerPrice = it.offerpv2,
                admissionFee = it.admissionfee,
            )
        } ?: emptyList()

        emit(data)
    }.asApiResult().flowOn(Dispatchers.IO)

    /**
     * Same token mapping as the other IPO use cases; EN is sent as "eng".
     */
    private fun AppLocale.toLanguage(): String = when (this) {
        AppLocale.TC -> "tc"
        AppLocale.SC -> "sc"
        AppLocale.EN -> "eng"
    }
}
