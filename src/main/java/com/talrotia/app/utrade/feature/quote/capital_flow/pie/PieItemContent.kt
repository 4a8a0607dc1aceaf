/*
 * Picks the turnover summary that matches the selected data type and draws it as a capital-flow
 * pie chart. TODAY reads today's data, and every other type reads the five-day average data.
 */
package com.talrotia.app.utrade.feature.quote.capital_flow.pie

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.feature.capital_flow.CapitalFlowPieChart
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowDataType
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowFiveDaysAverageData
import com.talrotia.app.utrade.feature.capital_flow.model.CapitalFlowStockTodayData

internal class PieItemContent(
    private val selectedType: CapitalFlowDataType,
    private val todayData: CapitalFlowStockTodayData?,
    private val fiveDaysAverageData: CapitalFlowFiveDaysAverageData?,
) {
    @Composable
    fun render() {
        // Either source may be null, so summary can be null, and CapitalFlowPieChart is then
        // called with null.
        val summary = if (selectedType == CapitalFlowDataType.TODAY) {
            todayData?.turnoverSummary
        } else {
            fiveDaysAverageData?.turnoverSummary
        }
        CapitalFlowPieChart(
            summary,
            Modifier.padding(top = 4.dp),
        )
    }
}
