/*
 * Runs a stock autocomplete search against either the HK or the US endpoint and turns the response
 * into a list of SearchResult items. invoke builds a cold Flow that picks request parameters by
 * exchange, sends the request, maps a successful response's entries according to the response
 * type, and emits the list. An error result is thrown instead. asApiResult then wraps the stream,
 * and flowOn moves the request onto the IO dispatcher, so nothing is sent until the flow is
 * collected.
 */
package com.talrotia.app.utrade.data.domain.search

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.asApiResult
import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.utrade.feature.search.SearchResult
import com.talrotia.app.utrade.shared.api.auto.AutoComplete
import com.talrotia.app.utrade.shared.api.auto.AutoCompleteRequestParameter
import com.talrotia.app.utrade.shared.api.auto.AutoCompleteResponseData
import com.talrotia.app.utrade.shared.api.auto.USAutoComplete
import com.talrotia.app.utrade.shared.api.auto.USAutoCompleteRequestParameter
import com.talrotia.app.utrade.shared.api.auto.USAutoCompleteResponseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetSearchAutoCompleteDataUseCase @Inject constructor() {
    operator fun invoke(
        appLocale: com.talrotia.app.shared.AppLocale,
        query: String,
        exchange: AutoCompleteExchange,
        limit: Int? = null,
    ): Flow<ApiResult<List<SearchResult>>> = flow {
        val apiResult = when (exchange) {
            AutoCompleteExchange.HK -> {
                // The query is normalised by an Int round trip. For example, "00700" becomes
                // "700". "AAPL", an empty string, or a number too large for Int fails toIntOrNull,
                // so the raw query is sent.
                val requestParameter = AutoCompleteRequestParameter(
                    when (appLocale) {
                        // Only simplified Chinese requests "SC". English and every other locale
                        // request "TC".
                        AppLocale.SC -> "SC"
                        else -> "TC"
                    },
                    // Numeric queries are normalised (e.g. leading zeros dropped)
                    runCatching { query.toIntOrNull()?.toString() }.getOrNull()?.takeIf { it.isNotEmpty() } ?: query,
                    limit?.toString(),
                    exchange.code,
                )
                AutoComplete.sendRequest(requestParameter)
            }
            AutoCompleteExchange.US -> {
                // Unlike HK, the US query goes out unchanged and carries no exchange code.
                val requestParameter = USAutoCompleteRequestParameter(
                    when (appLocale) {
                        AppLocale.SC -> "SC"
                        else -> "TC"
                    },
                    query,
                    limit?.toString(),
                )
                USAutoComplete.sendRequest(requestParameter)
            }
        }

        when (apiResult) {
            is HttpApi.Result.Success -> {
                // Any response data type other than the two handled here yields an empty list.
                val searchResultList = when (val apiResultData = apiResult.data) {
                    is AutoCompleteResponseData -> {
                        apiResultData.entries.mapNotNull {
                            // Entries with a null or empty code are dropped rather than emitted
                            // with a blank code.
                            val stockCode = it.code.takeIf { !it.isNullOrEmpty() } ?: return@mapNotNull null
                            // The other language's name is used only when the preferred name is an
                            // empty string. A null preferred name gives an empty string.
                            val stockName = if (appLocale == AppLocale.EN) {
                                it.nameen?.ifEmpty { it.namech }.orEmpty()
                            } else {
                                it.namech?.ifEmpty { it.nameen }.orEmpty()
                            }
                            SearchResult(stockName, stockCode, stockCode)
                        }
                    }
                    is USAutoCompleteResponseData -> {
                        apiResultData.entries.mapNotNull {
                            val stockCode = it.msCode.takeIf { !it.isNullOrEmpty() } ?: return@mapNotNull null
                            val stockName = it.nameen.orEmpty()
                            // For example, msCode "US.AAPL" keeps "US.AAPL" as the full code and
                            // "AAPL" as the code without the prefix.
                            val stockCodeWithoutExchangeCode = it.msCode?.removePrefix("US.").orEmpty()
                            SearchResult(stockName, stockCode, stockCodeWithoutExchangeCode)
                        }
                    }
                    else -> null
                }.orEmpty()
                emit(searchResultList)
            }
            is HttpApi.Result.Error -> {
                // Throwing ends the flow without emitting, so collectors never see a partial list.
                throw apiResult.toDefaultException()
            }
        }
    }.asApiResult().flowOn(Dispatchers.IO)
}
