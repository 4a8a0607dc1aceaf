/*
 * Parses "|"-separated records into a map from each record's first comma field to its remaining
 * comma fields.
 */
package com.talrotia.app.shared.quotese.string_resource

object QuoteseSR100_NewsecurityType: QuoteseStringResource<Map<String, List<String>>>("100") {
    override fun formatRawData(rawData: String): Map<String, List<String>>? {
        return runCatching {
            buildMap {
                rawData.split("\\|".toRegex()).forEach {
                    // Splitting with a limit of 2 keeps every later comma in the rest. For
                    // example, "A,x,y|B,z" gives {A=[x,y], B=[z]}. A record with no comma,
                    // including empty input, fails the destructuring, and runCatching then returns
                    // null for the whole input. A repeated key keeps its last record.
                    val (key, rest) = it.split(",".toRegex(), 2)
                    put(key, rest.split(",".toRegex()))
                }
            }
        }.getOrNull()
    }
}
