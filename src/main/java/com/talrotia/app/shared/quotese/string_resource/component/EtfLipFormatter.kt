/*
 * Turns a JSON string of ETF tag categories into a list of EtfTagCategory sorted by category
 * index. Each category key and asset key is a pipe-separated list of names, which formatRawData
 * splits through the two parse helpers. Each category and each asset is built inside runCatching,
 * so a key with the wrong number of parts drops only that entry. The outer decode is not guarded,
 * so a malformed document throws to the caller.
 */
package com.talrotia.app.shared.quotese.string_resource.component

import com.talrotia.app.shared.quotese.model.EtfTagAsset
import com.talrotia.app.shared.quotese.model.EtfTagCategory
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object EtfLipFormatter {

    val jsonDecoder = Json { ignoreUnknownKeys = true }

    fun formatRawData(rawData: String): List<EtfTagCategory> {
        // Input maps each category key to a list of maps from asset key to related codes; doubled quotes
        // are collapsed to single quotes before decoding.
        return jsonDecoder.decodeFromString<Map<String, List<Map<String, List<String>>>>>(
            rawData.replace("\"\"", "\"")
        ).entries.mapNotNull { (strCategory, dataCategory) ->
            runCatching {
                // parseCategoryKey returns an empty list on a wrong part count, so categoryKey[0]
                // below throws and runCatching discards the whole category; for example "1|a|b"
                // has three parts and yields no category.
                val categoryKey = parseCategoryKey(strCategory)

                EtfTagCategory(
                    categoryIndex = categoryKey[0].toIntOrNull() ?: -1,
                    tcName = categoryKey[1],
                    scName = categoryKey[2],
                    engName = categoryKey[3],
                    assets = dataCategory.flatMap { assetWithWeights ->
                        assetWithWeights.mapNotNull { (strAssetWithNameMonth, weightCollection) ->
                            runCatching {
                                // Exactly three parts are required; otherwise only this asset is
                                // dropped and its category is kept.
                                val assetWithNameMonthKey = parseAssetKey(strAssetWithNameMonth)

                                EtfTagAsset(
                                    tcName = assetWithNameMonthKey[0],
                                    scName = assetWithNameMonthKey[1],
                                    engName = assetWithNameMonthKey[2],
                                    relatedCodes = weightCollection
                                )
                            }.getOrNull()
                        }
                    }
                )
            }.getOrNull()
        }.sortedBy { it.categoryIndex }
    }

    private fun parseCategoryKey(categoryKey: String): List<String> {
        return categoryKey.split("|").takeIf { it.size == 4 } ?: emptyList()
    }

    private fun parseAssetKey(assetWithNameMonthKey: String): List<String> {
        return assetWithNameMonthKey.split("|").takeIf { it.size == 3 } ?: emptyList()
    }
}
