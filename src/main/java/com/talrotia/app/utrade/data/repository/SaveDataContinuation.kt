/*
 * Holds a result slot and an integer label for one cached resource data object.
 */
package com.talrotia.app.utrade.data.repository

@Suppress("OPT_IN_USAGE")
private class SaveDataContinuation(private val data: QuoteseResourceDataRepositoryImpl.DailyCachedStringResourceData<*, *>) {
    var result: Any? = null
    var label = 0
}
