/*
 * Adapts a suspend (IntRange) -> Unit callback that stores each given range in the tab model's
 * activeDataRange value.
 */
package com.talrotia.app.utrade.feature.home.compose.old

import com.talrotia.app.utrade.feature.home.WatchlistViewModel
import kotlin.ranges.IntRange

internal class ActiveDataRangeUpdater(
    private val tabViewModel: WatchlistViewModel.TabModel
) : suspend (IntRange) -> Unit {
    override suspend fun invoke(range: IntRange) {
        tabViewModel.activeDataRange.value = range
    }
}
