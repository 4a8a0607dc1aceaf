/*
 * Content-type function that ignores its item and always returns null.
 */
package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

internal object NullItemContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any?{
        return null
    }
}
