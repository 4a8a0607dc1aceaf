/*
 * Exposes the title string resource id that each industry tab supplies.
 */
package com.talrotia.app.utrade.feature.market.industry

interface MarketIndustryTabBase {
    val titleTextId: Int
}
