/*
 * Item key function that returns null for every item, whatever is passed.
 */
package com.talrotia.app.utrade.feature.eipo.subscription

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
