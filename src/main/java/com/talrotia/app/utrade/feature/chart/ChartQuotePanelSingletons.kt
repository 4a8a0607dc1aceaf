/*
 * Holds composable content for the chart quote panel as lambdas stored in object fields, each
 * built once when the object initializes.
 */
package com.talrotia.app.utrade.feature.chart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

object `ComposableSingletons$ChartQuotePanelKt` {
  internal val lambda_1: @Composable () -> Unit = {
    ChartQuotePanel(Modifier.width(300.dp))
  }

  /**
   * Pairs the chart_quote_change label from SR.strings with a fixed "+9.20" value across the full
   * width.
   */
  internal val lambda_2: @Composable () -> Unit = {
    StockDataItemRow(SR.strings.chart_quote_change(), "+9.20", Modifier.fillMaxWidth())
  }
}
