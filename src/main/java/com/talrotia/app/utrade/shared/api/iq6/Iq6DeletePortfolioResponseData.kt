/*
 * Response model for a portfolio deletion call that holds only a success flag.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

@Serializable
class Iq6DeletePortfolioResponseData(
	val isSuccess: Boolean,
): HttpApiResponseData()
