/*
 * Returns the dtdc percent change title by invoking the market_hk_sector_dtdc_percent_change
 * string entry, so it can only be called from composable code.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun dtdcPercentChangeTitle() = SR.strings.market_hk_sector_dtdc_percent_change()
