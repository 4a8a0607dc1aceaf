/*
 * Holds one preview case for a ranking type item: a label and whether it is shown as selected.
 */
package com.talrotia.app.utrade.feature.market.common.compose.stock_ranking

data class _PP_RankingTypeItem(
    val text: String,
    val selected: Boolean = false
)
