/*
 * Response that maps ratings to their descriptive data entries.
 */
package com.talrotia.app.utrade.shared.api.chartse

import com.talrotia.app.shared.api.http.HttpApiResponseData

data class BuySellSignalResponseData(val buySellSignalMap: Map<BuySellSignalRating, BuySellSignalRatingData>) : HttpApiResponseData()
