/*
 * Holds the single ApiResult of index rows that one markets-today preview renders.
 */
package com.talrotia.app.utrade.feature.market.common.compose.today

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.dclb.model.IndexListData

internal data class _PP_MarketsToday(
    val marketTodayDataResult: ApiResult<List<IndexListData>>,
)
