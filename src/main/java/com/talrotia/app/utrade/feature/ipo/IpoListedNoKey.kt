package com.talrotia.app.utrade.feature.ipo

// Default content type of the listed IPO rows: no item declares one.
internal object IpoListedNoKey : (Any?) -> Nothing? {
    /**
     * Every item maps to null, whatever its value.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
