/*
 * Looks up an industry code's display name in the given locale by watching the repository's
 * industry list, skipping null lists, and wrapping each result with asApiResult on the IO
 * dispatcher.
 */
package com.talrotia.app.utrade.data.domain.market.hk

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.utrade.data.domain.getName
import com.talrotia.app.utrade.data.repository.QuoteseResourceDataRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class GetMarketHkIndustryNameUseCase @Inject constructor(
    private val quoteseResourceDataRepository: QuoteseResourceDataRepository,
) {
    /**
     * transformLatest cancels any unfinished lookup when a newer list arrives, so only the latest
     * list's name is emitted.
     */
    operator fun invoke(appLocale: AppLocale, code: String): Flow<ApiResult<String>> {
        return quoteseResourceDataRepository.industryList
            .filterNotNull()
            .transformLatest { list ->
                // An empty industry list is reported as an error
                if (list.isEmpty()) {
                    // This exception ends the whole flow, so later lists are never looked at.
                    throw Exception()
                } else {
                    return@transformLatest emitAll(
                        flow {
                            // If no entry has this code, nothing is emitted for this list, so
                            // collectors get no value from it.
                            list.firstOrNull { it.code == code }?.let {
                                // orEmpty turns a null localized name into an empty string rather
                                // than skipping the emit.
                                emit(appLocale.getString(it.tcName, it.scName, it.engName).orEmpty())
                            }
                        },
                    )
                }
            }
            .asApiResult()
            .flowOn(Dispatchers.IO)
    }
}
