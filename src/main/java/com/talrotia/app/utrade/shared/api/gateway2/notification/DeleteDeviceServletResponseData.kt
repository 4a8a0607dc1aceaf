/*
 * Response model for this endpoint, decoded through the endpoint's wrapping serializer.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2ResponseData

import kotlinx.serialization.Serializable

@Serializable
data class DeleteDeviceServletResponseData(
    override val resultCode: String? = null
) : Gateway2ResponseData()
