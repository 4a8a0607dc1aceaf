/*
 * Returns the localized sell label text for the global commodities market, read from the SR string
 * resources.
 */
package com.talrotia.app.utrade.feature.market.global

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun MarketCommoditiesSellLabel(): String = SR.strings.market_global_commodities_sell()
