/*
 * Serializable response for a portfolio update that carries only an isSuccess flag.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

@Serializable
class Iq6UpdatePortfolioResponseData(
    val isSuccess: Boolean
) : HttpApiResponseData()
