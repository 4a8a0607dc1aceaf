/*
 * Returns contentType applied to items[index], so the grid can ask for a content type by position.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

class QuoteWarrantCbbcFilterIssuerItemsContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any?
{
    override fun invoke(index: Int): Any? {
        return contentType(items[ index ] )
    }

}
