/*
 * Supplies the localized 30-minute field label for the interval ranking table.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
internal fun top20Minute30Label() = SR.strings.market_top_20_interval_ranking_field_minute_30_gl()
