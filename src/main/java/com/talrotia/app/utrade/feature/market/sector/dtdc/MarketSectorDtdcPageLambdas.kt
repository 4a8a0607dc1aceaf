/*
 * Composable cell renderers for the leading column of the dual-counter table: one shows the stock
 * name, the other both listed codes.
 */
package com.talrotia.app.utrade.feature.market.sector.dtdc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.talrotia.app.shared.dclb.model.MarketDtdcDataWrapper
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellLargeName
import com.talrotia.app.utrade.compose.data_table.auxiliary.DataCellSmallStockCode
import com.talrotia.app.utrade.data.domain.stringInDisplayFormat

/**
 * Falls back to "--" when the HK side has no name.
 */
private val MarketDtdcDataWrapper.stockDisplayName: String
    get() = hkData.name ?: "--"

internal val leadingCellName:
        @Composable (ColumnScope.(item: MarketDtdcDataWrapper) -> Unit) =
    { item ->
        DataCellLargeName(text = item.stockDisplayName)
    }

internal val leadingCellCode:
        @Composable (ColumnScope.(item: MarketDtdcDataWrapper) -> Unit) =
    { item ->
        DataCellSmallStockCode(
            text = item.hkData.stockCode.stringInDisplayFormat() +
                    ", " + item.aData.stockCode.stringInDisplayFormat()
        )
    }
