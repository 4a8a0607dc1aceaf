/*
 * Supplies box-with-constraints content that renders the indices table from pp.dataList, passing
 * an empty lambda as marketIndicesTableComposer's first argument.
 */
package com.talrotia.app.utrade.feature.market

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal fun MarketIndicesBoxContent(
    pp: _PP_MarketIndices,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    marketIndicesTableComposer({}, pp.dataList)
}
