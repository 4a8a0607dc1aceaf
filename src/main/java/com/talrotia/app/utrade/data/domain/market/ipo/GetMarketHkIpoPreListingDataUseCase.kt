/*
 * Fetches Hong Kong pre-listing IPO entries from UpComingPreListingIpo and maps them into
 * MarketIpoPreListingData. The flow sends one request per collection on Dispatchers.IO, throws on
 * an error result so asApiResult receives it, and emits a single list. Unlike the listed and
 * listing use cases, entries are filtered as well as mapped, and the mapping passes no code.
 */
package com.talrotia.app.utrade.data.domain.market.ipo

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.feature.market.hk.MarketIpoPreListingData
import com.talrotia.app.utrade.shared.api.mcontent.MContentApi
import com.talrotia.app.utrade.shared.api.mcontent.ipo.UpComingPreListingIpo
import com.talrotia.app.utrade.shared.api.mcontent.ipo.UpComingPreListingIpoRequestParameter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 香港IPO預上市資料 UseCase
 *
 * 透過 [ApiResult] 回傳結果。
 */
class GetMarketHkIpoPreListingDataUseCase @Inject constructor() {

    operator fun invoke(
        appLocale: AppLocale,
        codeFilter: List<String> = emptyList(),
    ): Flow<ApiResult<List<MarketIpoPreListingData>>> = flow {
        val response = when (val result = UpComingPreListingIpo.sendRequest(
            UpComingPreListingIpoRequestParameter(
                lang = appLocale.toLanguage(),
                code = codeFilter.takeIf { it.isNotEmpty() }?.joinToString(","),
            )
        )) {
            is MContentApi.Result.Error -> throw result.toDefaultException()
            is MContentApi.Result.Success -> result.data
        }

        // Entries without a name are skipped
        val data = response.preListingData?.mapNotNull {
            // The elvis return exits only this mapNotNull lambda, so the constructor is never
            // called for that entry and the list just shrinks; a null preListingData still emits
            // an empty list.
            MarketIpoPreListingData(
                name = appLocale.getString(it.namechi, it.namechi, it.nameeng) ?: return@mapNotNull null,
                board = it.board,
                listStatus = it.liststatus,
                firstPostingDate = it.firstpostingdate,
                latestPostingDate = it.latestpostingdate,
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
