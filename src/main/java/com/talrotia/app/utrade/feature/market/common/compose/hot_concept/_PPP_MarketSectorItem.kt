/*
 * Lists the sample tiles that the MarketSectorItem preview renders, one preview per entry.
 */
package com.talrotia.app.utrade.feature.market.common.compose.hot_concept

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

class _PPP_MarketSectorItem : PreviewParameterProvider<_PP_MarketSectorItem> {

    /**
     * The first six entries pair positive and negative changes of equal size (6.21, 2.74, 2.23
     * each way); the last two cover gaps: both stock fields null, which shows "--" for the name,
     * and a twenty-character name with a null change, which must fit one line at 120dp.
     */
    override val values: Sequence<_PP_MarketSectorItem> = sequenceOf(
        _PP_MarketSectorItem(
            sectorName = "Insurance", relatedStockName = "Ping An", relatedStockChgPer = 6.21),
        _PP_MarketSectorItem(
            sectorName = "Gold & Precious", relatedStockName = "TongGuan", relatedStockChgPer = 2.74),
        _PP_MarketSectorItem(
            sectorName = "Conglomerates", relatedStockName = "CITIC", relatedStockChgPer = 2.23),
        _PP_MarketSectorItem(
            sectorName = "Semiconductors", relatedStockName = "HG semi", relatedStockChgPer = -6.21),
        _PP_MarketSectorItem(
            sectorName = "Telecommunication Services", relatedStockName = "DIRECTEL", relatedStockChgPer = -2.74),
        _PP_MarketSectorItem(
            sectorName = "Automobiles", relatedStockName = "NTES", relatedStockChgPer = -2.23),
        _PP_MarketSectorItem(
            sectorName = "Automobiles", relatedStockName = null, relatedStockChgPer = null),
        _PP_MarketSectorItem(
            sectorName = "Automobiles", relatedStockName = "NTESNTESNTESNTESNTES", relatedStockChgPer = null),
    )
}
