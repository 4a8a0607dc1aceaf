/*
 * Decodes US autocomplete responses by running formatResponse on the raw body, parsing the result
 * as a JSON array of entries and wrapping that list in USAutoCompleteResponseData. Any exception
 * during decoding gives null instead of propagating.
 */
package com.talrotia.app.utrade.shared.api.auto

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.util.log
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.decodeFromString

object USAutoComplete : AutoCompleteBase<USAutoCompleteRequestParameter, USAutoCompleteResponseData>() {
    override val responseJsonDeserializer: DeserializationStrategy<USAutoCompleteResponseData>
        get() = USAutoCompleteResponseData.serializer()

    override val responseDeserializer: ((input: String) -> USAutoCompleteResponseData?) = { input: String ->
        try {
            USAutoCompleteResponseData(
                AutoApi.defaultJsonDecoder.decodeFromString<List<USAutoCompleteDataEntry>>(input.formatResponse())
            )
        } catch (e: Exception) {
            // Logs the exception message only when the build variant has logging enabled, so the
            // caller just gets null.
            if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) e.message.log(TAG)
            null
        }
    }
}
