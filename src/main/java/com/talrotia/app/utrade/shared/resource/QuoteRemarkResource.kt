/*
 * Sealed base that holds a string resource, which each subclass formats differently.
 */
package com.talrotia.app.utrade.shared.resource

import dev.icerock.moko.resources.StringResource

sealed class QuoteRemarkResource(
    protected val resource: StringResource,
)
