package com.talrotia.app.utrade.feature.quote.capital_flow.trans_chart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowTransChartData

import kotlin.jvm.internal.Ref

/**
 * The Ref values are not Compose state, so changing them triggers no recomposition.
 */
internal class QuoteCapitalFlowTransChartItem(
    private val items: List<CapitalFlowTransChartData>,
    private val maxTurnover: Double,
    private val maxWidth: Float,
    private val textStyle: TextStyle,
    private val nominal: Double,
    private val oneA: Ref.BooleanRef,
    private val positionA: Ref.IntRef,
    private val oneN: Ref.BooleanRef,
    private val positionN: Ref.IntRef
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val data = items[index]
        // A row marks the AMS or non-AMS maximum only when its flag is set and its index matches the
        // position. The price must equal nominal exactly as Doubles.
        TransChartRow(
            data = data,
            highestTurnover = maxTurnover,
            rowWidth = Dp(maxWidth),
            style = textStyle,
            isNominal = data.price == nominal,
            isAmsMax = oneA.element && index == positionA.element,
            isNonAmsMax = oneN.element && index == positionN.element
        )
    }
}
