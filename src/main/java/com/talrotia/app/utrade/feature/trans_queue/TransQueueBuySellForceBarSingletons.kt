/*
 * Supplies one fixed composable lambda that renders TransQueueBuySellForceBar filling the
 * available width at 28 dp high, on the surface_primary color read through the imported invoke
 * extension. The bar data is a fixed sample of bid and ask weights with their matching displayed
 * percentages.
 */
package com.talrotia.app.utrade.feature.trans_queue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talrotia.app.shared.dclb.model.quote.TransQueueBuySellForceBarData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/**
 * Each weight is its displayed percentage divided by 100: displayBidAMPer 20 gives 0.2 and
 * displayAskPMPer 35 gives 0.35.
 */
object TransQueueBuySellForceBarSingletons {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        TransQueueBuySellForceBar(
            Modifier
                .background(SR.colors.surface_primary.invoke())
                .fillMaxWidth()
                .height(28.dp),
            TransQueueBuySellForceBarData(
                weightBidAMPer = 0.2,
                weightBidPMPer = 0.18,
                displayBidAMPer = 20,
                displayBidPMPer = 18,
                weightAskAMPer = 0.27,
                weightAskPMPer = 0.35,
                displayAskAMPer = 27,
                displayAskPMPer = 35
            )
        )
    }
}
