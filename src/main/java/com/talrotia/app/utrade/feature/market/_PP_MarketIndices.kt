/*
 * Wraps a list of index records in a single immutable value.
 */
package com.talrotia.app.utrade.feature.market

import com.talrotia.app.shared.dclb.model.IndexListData

data class _PP_MarketIndices(
    val dataList: List<IndexListData>
)
