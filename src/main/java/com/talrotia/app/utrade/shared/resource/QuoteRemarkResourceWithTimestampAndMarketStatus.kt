/*
 * Wraps a string resource that is formatted with a timestamp and a market status.
 */
package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc

open class QuoteRemarkResourceWithTimestampAndMarketStatus (
    resource: StringResource,
) : QuoteRemarkResource(resource) {

    /**
     * The timestamp is passed first and the market status second, matching the order of the
     * resource's placeholders, and both arrive as text.
     */
    fun getStringDesc(timestamp: String, marketStatus: String): ResourceFormattedStringDesc {
        return StringDesc.ResourceFormatted(resource, timestamp, marketStatus)
    }
}
