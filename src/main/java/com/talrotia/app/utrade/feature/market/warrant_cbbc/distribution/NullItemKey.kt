package com.talrotia.app.utrade.feature.market.warrant_cbbc.distribution

internal object NullItemKey : (Any?) -> Any?{
    /**
     * Ignores its argument and returns null for every item.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
