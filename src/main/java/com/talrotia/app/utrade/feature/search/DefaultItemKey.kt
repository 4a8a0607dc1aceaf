package com.talrotia.app.utrade.feature.search

// Default key selector for lazy list items: no explicit key.
object DefaultItemKey : (Any?) -> Nothing? {
    /**
     * Returning null makes the lazy list key items by position.
     */
    override fun invoke(item: Any?) = null
}
