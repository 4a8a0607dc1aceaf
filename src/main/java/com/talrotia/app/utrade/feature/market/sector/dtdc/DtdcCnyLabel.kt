/*
 * Returns the localized market_hk_sector_dtdc_cny string from the shared resources, read during
 * composition.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object DtdcCnyLabel {
    @Composable
    operator fun invoke(): String {
        return SR.strings.market_hk_sector_dtdc_cny()
    }
}
