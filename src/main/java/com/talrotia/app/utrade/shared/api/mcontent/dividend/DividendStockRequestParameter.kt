/*
 * Supplies the code and lang query parameters for an mContent dividend request.
 */
package com.talrotia.app.utrade.shared.api.mcontent.dividend

import com.talrotia.app.utrade.shared.api.mcontent.MContentRequestParameter

data class DividendStockRequestParameter(
    val code: String,
    val lang: String
) : MContentRequestParameter() {
    /**
     * A getter, so the map is rebuilt on every read.
     */
    override val urlQueryParameters: Map<String, String>
        get() = mapOf(
        "code" to code, "lang" to lang
    )
}
