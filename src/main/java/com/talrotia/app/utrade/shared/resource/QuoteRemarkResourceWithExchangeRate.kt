/*
 * Wraps a string resource that is formatted with a single exchange-rate argument.
 */
package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc

open class QuoteRemarkResourceWithExchangeRate (
    resource: StringResource,
) : QuoteRemarkResource(resource) {

    /**
     * The rate arrives as already formatted text and is passed as the only format argument.
     */
    fun getStringDesc(exchangeRate: String): ResourceFormattedStringDesc {
        return StringDesc.ResourceFormatted(resource, exchangeRate)
    }
}
