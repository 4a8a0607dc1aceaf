/*
 * Gives every item a null content type, whatever the item is.
 */
package com.talrotia.app.utrade.feature.home.compose.old

object NullItemContentType :
    Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
