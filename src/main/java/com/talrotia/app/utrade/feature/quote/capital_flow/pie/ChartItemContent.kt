/*
 * Wraps one capital-flow analysis progress chart as a list item. render passes the held data's
 * title, title colour and colour list to CapitalFlowAnalysisProcessChart, with 16 dp horizontal
 * padding.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.pie

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.feature.capital_flow.CapitalFlowAnalysisProcessChart
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowAnalysisProgressData

/** Capital flow analysis progress chart (one LazyColumn item). */
internal class ChartItemContent(
    private val data: CapitalFlowAnalysisProgressData,
) {
    @Composable
    fun render() {
        // The data fields are passed by position, so their order must match the chart's
        // parameters.
        CapitalFlowAnalysisProcessChart(
            Modifier.padding(horizontal = 16.dp),
            data.title,
            data.titleTextColor,
            data.colorList,
        )
    }
}
