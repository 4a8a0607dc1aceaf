package com.talrotia.app.utrade.feature.market.sector.etf

import androidx.compose.runtime.Composable

import com.talrotia.app.utrade.util.invoke

/**
 * Singleton supplying the localized nominal price column title.
 */
internal object EtfTableNominalTitle {
    /**
     * This must be called from composition because the title string is resolved there.
     */
    @Composable
    fun title(): String = com.talrotia.app.utrade.shared.resource.SR.strings.market_hk_stock_ranking_nominal.invoke()
}
