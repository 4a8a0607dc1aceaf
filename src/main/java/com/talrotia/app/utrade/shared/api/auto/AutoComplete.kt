/*
 * Autocomplete endpoint whose response has a JSON array wrapped in other text. The response is
 * trimmed to the outer brackets, decoded as a list of AutoCompleteDataEntry, and wrapped in
 * AutoCompleteResponseData. Any failure returns null.
 */
package com.talrotia.app.utrade.shared.api.auto

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.util.log
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.decodeFromString

internal object AutoComplete :
    AutoCompleteBase<AutoCompleteRequestParameter, AutoCompleteResponseData>()
{

    override val responseJsonDeserializer: DeserializationStrategy<AutoCompleteResponseData>
        get() = AutoCompleteResponseData.serializer()

    /**
     * Strips everything outside the JSON array, then decodes it as a list of entries.
     */
    override val responseDeserializer: (String) -> AutoCompleteResponseData? = {
        try {
            // For example, cb([{"code":"1"}]); is trimmed to [{"code":"1"}] before decoding.
            AutoCompleteResponseData(it.formatResponse().let { json ->
                defaultJsonDecoder.decodeFromString<List<AutoCompleteDataEntry>>(json)
            })
        } catch (e: Exception) {
            if (UtradeSharedModuleBuildVariant.current.isLoggingEnabled) {
                e.message.log(TAG)
            }
            null
        }
    }
}
