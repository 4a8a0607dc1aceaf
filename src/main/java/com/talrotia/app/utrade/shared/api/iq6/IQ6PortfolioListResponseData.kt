/*
 * Wraps the decoded list of portfolio entries as an HTTP API response payload.
 */
package com.talrotia.app.utrade.shared.api.iq6

import com.talrotia.app.shared.api.http.HttpApiResponseData

class IQ6PortfolioListResponseData(
    val entries: List<IQ6PortfolioListData>,
) : HttpApiResponseData()
