/*
 * Holds one parsed queue row; every field is nullable and defaults to null.
 */
package com.talrotia.app.shared.dclb.model.quote

data class TransQueueItemData(
    val time: String? = null,
    val action: String? = null,
    val bidAsk: String? = null,
    val quantity: Int? = null,
    val price: Double? = null
) {

}
