/*
 * Turns a "|"-separated list of "category:fields" entries into one ordered table of doubles per
 * category, keeping first-seen order of categories and keys. Within the comma-separated fields,
 * the second is stored as a key with value 0.0, and the third holds ";"-separated "key value"
 * pairs.
 */
package com.talrotia.app.shared.quotese.string_resource

internal object QuoteseSR7_SpreadTable :
    QuoteseStringResource<Map<String, LinkedHashMap<Double, Double>>>("7") {

    override fun formatRawData(rawData: String): Map<String, LinkedHashMap<Double, Double>> {
        val result = LinkedHashMap<String, LinkedHashMap<Double, Double>>()

        rawData.split("|").forEach {
            val spreadData = it.split(":")
            // Entries without a colon are skipped, and any text after a second colon is ignored.
            val marketCat = spreadData.getOrNull(0) ?: return@forEach
            val bigSpreadData = spreadData.getOrNull(1) ?: return@forEach

            // Entries of the same market category are merged into one table
            result.getOrPut(marketCat) { LinkedHashMap() }.apply {
                val bigSpreads = bigSpreadData.split(",")
                val bigSpread = bigSpreads.getOrNull(1)?.toDoubleOrNull()
                val spreadTable = bigSpreads.getOrNull(2)
                // For "A:x,0.01,0.25 0.001" table A gets 0.01=0.0 then 0.25=0.001; a repeated key
                // keeps its first position but takes the later value.
                bigSpread?.let { put(it, 0.0) }
                spreadTable?.split(";")?.forEach { spreads ->
                    spreads.split(" ").apply {
                        getOrNull(0)?.toDoubleOrNull()?.let { value0 ->
                            getOrNull(1)?.toDoubleOrNull()?.let { value1 ->
                                put(value0, value1)
                            }
                        }
                    }
                }
            }
        }

        return result
    }
}
