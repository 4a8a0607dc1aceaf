/*
 * Serializable response type carrying only a success flag, for JSON decoding.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApiResponseData

import kotlinx.serialization.Serializable

@Serializable
class Iq6AddPortfolioResponseData(
    val isSuccess: Boolean
) : HttpApiResponseData()
