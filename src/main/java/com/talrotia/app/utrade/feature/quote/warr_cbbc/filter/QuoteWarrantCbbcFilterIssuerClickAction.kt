/*
 * Turns an issuer tap into a call to onAddIssuers with a filter entry that generateFilter builds
 * from the issuer's English name.
 */
package com.talrotia.app.utrade.feature.quote.warr_cbbc.filter

import com.talrotia.app.shared.quotese.model.GlobalIssuerData

internal class QuoteWarrantCbbcFilterIssuerClickAction(private val onAddIssuers: (QuoteWarrantCbbcFilterIssuerData) -> Unit, private val issuer: GlobalIssuerData ) : () -> Unit
{
    override fun invoke() {
        this.onAddIssuers(QuoteWarrantCbbcFilterIssuerData.generateFilter(issuer.enName ) )
    }

}
