/*
 * Parses the issuer-name resource, code "29", into a list of GlobalIssuerData in input order.
 * Entries are separated by "&&", and within each entry comma field 0 fills scName, field 1 tcName
 * and field 2 enName.
 */
package com.talrotia.app.shared.quotese.string_resource

import com.talrotia.app.shared.quotese.model.GlobalIssuerData

object QuoteseSR29_GlobalIssuerName : QuoteseStringResource<List<GlobalIssuerData>>(
    code = "29",
) {
    override fun formatRawData(rawData: String): List<GlobalIssuerData> =
        rawData
            .split("&&")
            .mapNotNull { item ->
                item
                    .split(",")
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        // Missing positions read as empty, so "X,Y" gives enName "".
                        val engName = it.getOrNull(2).orEmpty()
                        val tradChiName = it.getOrNull(1).orEmpty()
                        val simpChiName = it.getOrNull(0).orEmpty()

                        // Entries whose three names are all empty are dropped, such as those from
                        // an empty input or a trailing "&&".
                        if (engName.isNotEmpty() || tradChiName.isNotEmpty() || simpChiName.isNotEmpty()) {
                            GlobalIssuerData(
                                tcName = tradChiName,
                                scName = simpChiName,
                                enName = engName,
                            )
                        } else {
                            null
                        }
                    }
            }
}
