@file:JvmName("MarketIndustryDataKt")

package com.talrotia.app.shared.dclb.model

import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.dclb.util.getDclNameField
import com.talrotia.app.shared.dclb.util.toDclFieldKey

/**
 * Builds a [MarketIndustryData] from a data map, taking the industry fields and related stock code
 * from [oldData] and the related stock name and change percent from the map. Returns `null` on failure.
 */
fun Map<String, *>.toMarketIndustryData(appLocale: AppLocale, oldData: MarketIndustryData): MarketIndustryData? {
    // Any exception thrown while reading the map yields null.
    return try {
        // Industry fields and the code are taken only from oldData, and only the name and change
        // percent come from the map.
        MarketIndustryData(
            industryCode = oldData.industryCode,
            industryName = oldData.industryName,
            industryChgPer = oldData.industryChgPer,
            relatedStockName = getDclNameField(appLocale),
            relatedStockCode = oldData.relatedStockCode,
            relatedStockChgPer = this[toDclFieldKey("36")] as? Double
        )
    } catch (e: Throwable) {
        // A non-Double value under the key gives a null change percent, not null here.
        null
    }
}
