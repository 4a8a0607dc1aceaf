/*
 * Resolves the header text for the selected interval from that interval's own string resource.
 */
package com.talrotia.app.utrade.feature.market.top20

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Selected gainer interval label. */
class SelectedIntervalLabel(
    private val selectedInterval: IntervalGainerSortData,
) {
  @Composable
  operator fun invoke(): String = stringResource(selectedInterval.interval.fieldStringRes)
}
