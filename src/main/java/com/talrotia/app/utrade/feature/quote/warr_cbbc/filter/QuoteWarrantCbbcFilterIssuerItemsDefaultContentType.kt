package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

/**
 * Default content type function that returns null for every item.
 */
object QuoteWarrantCbbcFilterIssuerItemsDefaultContentType : (Any?) -> Any?
{
    override fun invoke(item: Any?): Any?
    {
        return null
    }

}
