package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composable
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

/** Change field label for the interval top-20 table. */
object ChangeFieldLabel {
  /**
   * Read during composition from the shared string resources.
   */
  @Composable
  fun text(): String = SR.strings.market_top_20_interval_ranking_field_change()
}
