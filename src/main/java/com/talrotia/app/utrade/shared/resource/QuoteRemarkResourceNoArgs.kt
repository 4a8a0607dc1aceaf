/*
 * Wraps a string resource whose text takes no format arguments.
 */
package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.ResourceFormatted
import dev.icerock.moko.resources.desc.ResourceFormattedStringDesc
import dev.icerock.moko.resources.desc.StringDesc

open class QuoteRemarkResourceNoArgs (
    resource: StringResource,
) : QuoteRemarkResource(resource) {

    /**
     * A new description is built on every read, and no arguments are passed to it.
     */
    val stringDesc: ResourceFormattedStringDesc
        get() = StringDesc.ResourceFormatted(resource)
}
