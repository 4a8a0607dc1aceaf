/*
 * Supplies one fixed query parameter, type=stock. Being an object, every request carries identical
 * parameters.
 */
package com.talrotia.app.utrade.shared.api.mcontent.hot_stock

import com.talrotia.app.utrade.shared.api.mcontent.MContentRequestParameter

object PopularityListHkRequestParameter : MContentRequestParameter() {
    override val urlQueryParameters: Map<String, String>
        get() = mapOf("type" to "stock")
}
