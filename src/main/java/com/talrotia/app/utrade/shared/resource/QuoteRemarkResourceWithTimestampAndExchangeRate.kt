/*
 * Wraps a string resource that is formatted with a timestamp and an exchange rate.
 */
package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc

open class QuoteRemarkResourceWithTimestampAndExchangeRate (
    resource: StringResource,
) : QuoteRemarkResource(resource) {

    /**
     * The timestamp is passed first and the exchange rate second, matching the order of the
     * resource's placeholders, and both arrive as text.
     */
    fun getStringDesc(timestamp: String, exchangeRate: String): ResourceFormattedStringDesc {
        return StringDesc.ResourceFormatted(resource, timestamp, exchangeRate)
    }
}
