/*
 * Wraps a string resource that is formatted with a single market-status argument.
 */
package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc

open class QuoteRemarkResourceWithMarketStatus (
    resource: StringResource,
) : QuoteRemarkResource(resource) {

    /**
     * The status arrives as already formatted text and is passed as the only format argument.
     */
    fun getStringDesc(marketStatus: String): ResourceFormattedStringDesc {
        return StringDesc.ResourceFormatted(resource, marketStatus)
    }
}
