/*
 * Fetches the UAT trade account list over HTTP and caches it in memory. loadUatAccounts collects
 * uatAccountsFlow on a new IO scope and writes each emitted value into the shared uatAccounts
 * field. getUatAccounts reads that field and setUatAccounts overwrites it. requestUatAccounts
 * turns an HTTP error or undecodable JSON into null, so a failed load also stores null.
 */
package com.talrotia.app.utrade.shared.api.extras

import com.talrotia.app.shared.api.http.HttpApi
import com.talrotia.app.shared.api.http.HttpConnectionProvider
import com.talrotia.app.shared.api.http.HttpConnectionResult
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object UatTradeAccountDataSource {
    /**
     * A getter, so the domain is read from the current build variant on each access.
     */
    private val url get() = "${UtradeSharedModuleBuildVariant.current.uatAccountsApiDomain}exec?action=uatAccounts"

    private var uatAccounts: List<UatTradeAccountInfo>? = null

    fun getUatAccounts(): List<UatTradeAccountInfo>? = uatAccounts

    fun setUatAccounts(uatAccounts: List<UatTradeAccountInfo>?) {
        this.uatAccounts = uatAccounts
    }

    /**
     * Returns the Job at once, and getUatAccounts still gives the earlier value until the request
     * finishes.
     */
    fun loadUatAccounts(): Job =
        uatAccountsFlow()
            .onEach { uatAccounts = it }
            .launchIn(CoroutineScope(Dispatchers.IO))

    fun uatAccountsFlow(): Flow<List<UatTradeAccountInfo>?> = flow {
        val fetchedUatAccounts = requestUatAccounts()
        emit(fetchedUatAccounts)
    }

    /**
     * Unknown JSON keys are skipped, so extra fields in the reply do not make decoding fail.
     */
    private val jsonDecoder = Json {
        ignoreUnknownKeys = true
    }
    private fun deserializeResponse(jsonString: String): List<UatTradeAccountInfo>? = try {
        jsonDecoder.decodeFromString(
            ListSerializer(UatTradeAccountInfo.serializer()),
            jsonString,
        )
    } catch (_: Exception) {
        null
    }

    internal val httpConnectionProvider: HttpConnectionProvider = HttpApi.defaultHttpConnectionProvider

    internal suspend fun requestUatAccounts(): List<UatTradeAccountInfo>? =
        withContext(Dispatchers.IO) {
            when (val connectionResult = httpConnectionProvider.requestGet(url)) {
                is HttpConnectionResult.Error -> null
                is HttpConnectionResult.Success -> deserializeResponse(connectionResult.value)
            }
        }

}
