/*
 * Holds IPO row data; every field, including the lot-to-price pair, may be null.
 */
package com.talrotia.app.utrade.feature.market.common.compose.ipo

data class _PP_IpoItem(
    val title: String?,
    val industry: String?,
    val lotToPrice: Pair<String, String>?,
)
