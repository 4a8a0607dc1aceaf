/*
 * Wraps a string resource that is formatted with a single timestamp argument.
 */
package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc

open class QuoteRemarkResourceWithTimestamp (
    resource: StringResource,
) : QuoteRemarkResource(resource) {

    /**
     * The timestamp arrives as already formatted text and is passed as the only format argument.
     */
    fun getStringDesc(timestamp: String): ResourceFormattedStringDesc {
        return StringDesc.ResourceFormatted(resource, timestamp)
    }
}
