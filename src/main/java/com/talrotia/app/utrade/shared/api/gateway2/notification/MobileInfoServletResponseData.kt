/*
 * Response model decoded with kotlinx.serialization; resultCode defaults to null when the JSON
 * lacks that field.
 */
package com.talrotia.app.utrade.shared.api.gateway2.notification

import com.talrotia.app.utrade.shared.api.gateway2.Gateway2ResponseData
import kotlinx.serialization.Serializable

@Serializable
data class MobileInfoServletResponseData(
    override val resultCode: String? = null,
) : Gateway2ResponseData()
