package com.talrotia.app.utrade.feature.home.compose.old

/** Default grid content type: every item maps to null. */
object NullItemKey : (Any?) -> Any? {
    /**
     * The item is ignored, so every item gets the same null type.
     */
    override fun invoke(item: Any?): Any? = null
}
