/*
 * Supplies the localized header text for the low/high column, read from the shared string
 * resources during composition.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object LowHighHeaderLabel {
    @Composable
    operator fun invoke(): String = SR.strings.market_hk_index_constituent_low_high.invoke()
}
