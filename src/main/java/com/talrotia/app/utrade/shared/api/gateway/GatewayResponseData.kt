/*
 * Common shape of gateway responses: each subclass supplies nullable return and error codes and
 * messages.
 */
package com.talrotia.app.utrade.shared.api.gateway

import com.talrotia.app.shared.api.http.HttpApiResponseData

abstract class GatewayResponseData : HttpApiResponseData() {
    abstract val returnCode: String?
    abstract val returnMessage: String?
    abstract val errorCode: String?
    abstract val errorMessage: String?
}
