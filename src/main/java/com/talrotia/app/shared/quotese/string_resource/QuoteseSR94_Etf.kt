/*
 * Delegates to the shared EtfLipFormatter, so resource "94" yields the same EtfTagCategory list
 * shape as resource "95".
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.EtfTagCategory
import com.talrotia.app.shared.quotese.string_resource.component.EtfLipFormatter

data object QuoteseSR94_Etf : QuoteseStringResource<List<EtfTagCategory>>("94") {
    override fun formatRawData(rawData: String): List<EtfTagCategory>? {
        return EtfLipFormatter.formatRawData(rawData)
    }
}
