/*
 * Holds three composable lambdas as object fields built once on initialization: two draw 20 dp
 * icons with the default icon tint, and one renders ChartView for a fixed Hong Kong stock code.
 */
package com.talrotia.app.utrade.feature.chart

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.shared.dclb.model.StockCode
import com.talrotia.app.shared.dclb.model.StockMarket
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.feature.chart.settings.ChartShape
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector
import com.talrotia.app.utrade.util.invoke
import com.talrotia.chart.library.data.config.Interval

object `ComposableSingletons$ChartScreenKt` {
  internal val lambda_1: @Composable () -> Unit = {
    DefaultIcon(SR.images.settings_3_line.imageVector(), Modifier.size(20.dp),
        tint = SR.colors.icon_default())
  }

  /**
   * Matches lambda_1 in size and tint and differs only in the image, so an icon size change needs
   * both edited.
   */
  internal val lambda_2: @Composable () -> Unit = {
    DefaultIcon(SR.images.fullscreen_exit_line.imageVector(), Modifier.size(20.dp),
        tint = SR.colors.icon_default())
  }

  /**
   * Callbacks are no-ops and both lists empty; remember keeps the DAY interval state across
   * recompositions instead of recreating it.
   */
  internal val lambda_3: @Composable () -> Unit = {
    ChartView(Modifier, {}, {}, {}, StockCode("00700", StockMarket.HK), ChartShape.CANDLE, emptyList(), emptyList(),
        remember { mutableStateOf(Interval.DAY) })
  }
}
