@file:JvmName("GetQuoteHkBidAskDataUseCaseKt")

package com.talrotia.app.utrade.data.domain.quote

import com.talrotia.app.shared.api.ApiResult
import com.talrotia.app.shared.util.ZonedLocalDateTime

/**
 * Bid/ask pair, null when the entry's code mismatched, plus content time.
 */
typealias OneTimeDelayedHkQuoteBidAskAndTime = ApiResult<Pair<Pair<Double?, Double?>?, ZonedLocalDateTime?>>
