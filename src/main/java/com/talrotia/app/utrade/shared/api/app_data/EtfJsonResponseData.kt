/*
 * Serializable response wrapper that carries an optional ETF payload and extends the shared HTTP
 * response base.
 */
package com.talrotia.app.utrade.shared.api.app_data

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

@Serializable
data class EtfJsonResponseData(
    val data: EtfJsonData?
): HttpApiResponseData()
