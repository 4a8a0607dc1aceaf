/*
 * Defines the parameterless startup_full request and turns its text reply into an ordered
 * key-to-string map, which StartUpFullResponseData parses lazily.
 */
package com.talrotia.app.utrade.shared.api.quotese.common_list

import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant
import com.talrotia.app.utrade.shared.api.quotese.EmptyQuoteseRequestParameter
import com.talrotia.app.utrade.shared.api.quotese.QuoteseApi

object StartUpFull : QuoteseApi<EmptyQuoteseRequestParameter, StartUpFullResponseData>() {
    override val baseUrl: String
        get() {
            return UtradeSharedModuleBuildVariant.current.quoteseApiDomain + "selector/trade/startup_full.php"
        }

    override val responseDeserializer: (String) -> StartUpFullResponseData = { rawResponse ->
        StartUpFullResponseData(
            LinkedHashMap<String, String>().also { map ->
                rawResponse.split("*****\n")
                    .map { it.split('\n') }
                    .map { it.subList(3, it.size) }
                    .forEach {
                        QuoteseApi.parseCsvTable(it) { rawData ->
                            val key: String? = rawData["1"]
                            val value: String? = rawData["108"]
                            if (key != null && value != null) {
                                map[key] = value
                            }
                        }
                    }
            }
        )
    }
}
