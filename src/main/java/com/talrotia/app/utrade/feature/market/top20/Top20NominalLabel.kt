/*
 * Supplies the header text for the nominal column by reading a shared string resource, so it must
 * be called during composition.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

internal object Top20NominalLabel : @Composable () -> String {
    @Composable
    override fun invoke(): String {
        return SR.strings.market_hk_stock_ranking_nominal()
    }
}
