/*
 * Wraps a chip click callback and one ETF tag as a no-argument function, so that invoking it
 * passes that tag to the callback.
 */
package com.talrotia.app.utrade.feature.market.common.compose.etf

import com.talrotia.app.shared.quotese.model.ETfStaticAssetData
import com.talrotia.app.shared.quotese.model.EtfClickable

internal class EtfChipClick(
    private val onChipClick: (EtfClickable) -> Unit,
    private val data: ETfStaticAssetData
) : () -> Unit {
    override fun invoke() = onChipClick(data)
}
