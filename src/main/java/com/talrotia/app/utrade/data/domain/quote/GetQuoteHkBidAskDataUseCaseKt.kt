@file:JvmName("GetQuoteHkBidAskDataUseCaseKt")

package com.talrotia.app.utrade.data.domain.quote

import com.talrotia.app.shared.api.ApiResult

/**
 * Bid/ask pair, null when the entry's code mismatched; the content time is the result's time tag.
 */
typealias OneTimeDelayedHkQuoteBidAskAndTime = ApiResult<Pair<Double?, Double?>?>
