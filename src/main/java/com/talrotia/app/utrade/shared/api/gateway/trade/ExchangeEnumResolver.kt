package com.talrotia.app.utrade.shared.api.gateway.trade

import com.talrotia.app.shared.util.EnumResolver

class ExchangeEnumResolver : EnumResolver<Any?, OrderDetailsResponseData.Exchange> {

    // Exchanges without an exchange code are left out of the lookup
    val map: Map<String, OrderDetailsResponseData.Exchange> by lazy {
        // If two exchanges share a code, toMap keeps the later one.
        OrderDetailsResponseData.Exchange.values().mapNotNull { it.exchangeCode?.let { key -> key to it } }.toMap()
    }

    /**
     * Unmatched keys give null.
     */
    override fun fromKey(key: Any?): OrderDetailsResponseData.Exchange? = map.get(key)
}
