package com.talrotia.app.utrade.shared.api.gateway2

import com.talrotia.app.shared.api.http.HttpApiResponseData
import kotlinx.serialization.Serializable

/**
 * The model for the expected HTTP response from the Gateway server.
 */
@Serializable
abstract class Gateway2ResponseData : HttpApiResponseData() {
    /**
     * sendRequest treats only "0" as success; any other value becomes RespondedError.
     */
    abstract val resultCode: String?
}
