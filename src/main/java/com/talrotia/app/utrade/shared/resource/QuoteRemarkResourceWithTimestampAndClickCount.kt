/*
 * Wraps a string resource that is formatted with a timestamp and a click count.
 */
package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc

open class QuoteRemarkResourceWithTimestampAndClickCount (
    resource: StringResource,
) : QuoteRemarkResource(resource) {

    /**
     * The timestamp is passed first and the click count second, matching the order of the
     * resource's placeholders, and both arrive as text.
     */
    fun getStringDesc(timestamp: String, clickCount: String): ResourceFormattedStringDesc {
        return StringDesc.ResourceFormatted(resource, timestamp, clickCount)
    }
}
