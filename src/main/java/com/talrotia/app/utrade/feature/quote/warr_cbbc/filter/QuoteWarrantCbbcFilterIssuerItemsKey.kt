/*
 * Returns key applied to items[index], so the grid can ask for a key by position.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

class QuoteWarrantCbbcFilterIssuerItemsKey(private val key: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any?
{
    override fun invoke(index: Int): Any? {
        return key(items[ index ] )
    }

}
