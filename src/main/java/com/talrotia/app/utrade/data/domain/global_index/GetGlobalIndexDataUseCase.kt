/*
 * Streams index quotes for a list of codes as a Flow of ApiResult on the IO dispatcher. It first
 * emits loading, then a placeholder list built from the codes. Next it gets a LabCi token and uses
 * it to request the chosen fields. It converts the returned string values to numbers and merges
 * them into the placeholders by code. The calls run in a fixed order: a failure at the token or
 * data step emits an error and ends the stream, so the UI keeps only the placeholders.
 */
package com.talrotia.app.utrade.data.domain.global_index

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.api.apiResultFlow
import com.talrotia.app.shared.dclb.model.IndexListData
import com.talrotia.app.shared.dclb.model.updateWith
import com.talrotia.app.shared.util.ZonedLocalDateTime
import com.talrotia.app.shared.util.getNow
import com.talrotia.app.utrade.feature.global_index.GlobalIndexField
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiApi
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiAuthTokenLogin
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiAuthTokenLoginRequestParameter
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiGlobalIndex
import com.talrotia.app.utrade.shared.api.lab_ci.LabCiGlobalIndexRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.LocalDateTime

/**
 * Streams LabCi global index data for the given [codes].
 *
 * 1. The stream emits an initial [ApiResult.Success] immediately with N-empty items based on the
 *    provided [codes] list. This provides a skeleton for the UI so it knows which tickers are loading.
 * 2. It then logs in to LabCi, fetches the requested [fields] for all [codes], merges the values into
 *    the skeleton items and emits them again.
 */
class GetGlobalIndexDataUseCase @Inject constructor() {

    operator fun invoke(
        codes: List<String>,
        fields: List<GlobalIndexField>,
    ): Flow<ApiResult<List<IndexListData>>> = apiResultFlow {
        emitLoading()
        // The placeholders are keyed by code, so a duplicated code in the input yields a single
        // entry. Emitted lists follow the order of first appearance in codes.
        val currentDataMap = codes.map { code ->
            IndexListData(code = code, indexName = code.mapIndexCodeToName())
        }.associateBy { it.code }

        // Emit the initial skeleton list immediately so the UI can render placeholders
        emitSuccess(currentDataMap.values.toList())

        // 1. Get LabCi Token
        val tokenResult = LabCiAuthTokenLogin.sendRequest(
            LabCiAuthTokenLoginRequestParameter(),
        )

        // An error here comes after the placeholder success, so collectors see success and then
        // error in the same stream.
        if (tokenResult is LabCiApi.Result.Error) {
            emitError(tokenResult.toDefaultException())
            return@apiResultFlow
        }

        // The data request below needs this token, so the token login must finish first.
        val token = (tokenResult as LabCiApi.Result.Success).data.token

        // 2. Fetch the data.
        val globalIndexResult = LabCiGlobalIndex(token).sendRequest(
            LabCiGlobalIndexRequestParameter(
                codeList = codes,
                fieldList = fields.map { it.code },
            ),
        )

        if (globalIndexResult is LabCiApi.Result.Error) {
            emitError(globalIndexResult.toDefaultException())
            return@apiResultFlow
        }

        // The response maps each code to a map of field code to raw string value.
        val indexListDataMap = (globalIndexResult as LabCiApi.Result.Success).data.dataMap
            .formatToIndexListData()

        // Codes returned by LabCi that were not requested have no placeholder and are skipped.
        indexListDataMap.forEach { (code, dlabData) ->
            currentDataMap[code]?.updateWith(dlabData)
        }

        // The time tag records when the data was processed on the device, using the current local
        // time with the Chinese-market time zone constant from QuoteseApi.
        emitSuccess(
            data = currentDataMap.values.toList(),
            timeTag = ApiResult.TimeTag.LocalProcessed(
                zonedLocalDateTime = ZonedLocalDateTime(
                    LocalDateTime.getNow(),
                    QuoteseApi.TIMEZONE_CHINESE,
                ),
            ),
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The first match wins, and the check is a substring match. For example, ".IXIC" becomes "NQ"
     * and "HSI.X" becomes "HSI". Any unmatched code gets a null name.
     */
    private fun String.mapIndexCodeToName(): String? {
        return when {
            contains("DJX") -> "DJX"
            contains("IXIC") -> "NQ"
            contains("SPX") -> "SPX"
            contains("HSI") -> "HSI"
            contains("CSI300") -> "CSI 300"
            contains("VIX") -> "VIX"
            else -> null
        }
    }

    private fun Map<String, Map<String, String>>.formatToIndexListData(): Map<String, IndexListData> =
        map { (code, dataMap) ->
            var nominal: Double? = null
            var low: Double? = null
            var high: Double? = null
            var change: Double? = null
            var changePct: Double? = null

            // A value that does not parse, such as "N/A", becomes null. A field missing from the
            // response also stays null. Unknown field codes fall into the else branch and are
            // ignored.
            dataMap.forEach { (field, value) ->
                val number = value.toDoubleOrNull()
                when (GlobalIndexField.fromCode(field)) {
                    GlobalIndexField.NOMINAL -> nominal = number
                    GlobalIndexField.LOW -> low = number
                    GlobalIndexField.HIGH -> high = number
                    GlobalIndexField.CHANGE -> change = number
                    GlobalIndexField.CHANGE_PERCENT -> changePct = number
                    else -> {}
                }
            }
            // Each result carries the same derived name as its placeholder, since both use
            // mapIndexCodeToName.
            IndexListData(
                code = code,
                indexName = code.mapIndexCodeToName(),
                nominal = nominal,
                low = low,
                high = high,
                change = change,
                percentChange = changePct,
            )
        }.associateBy { it.code }
}
