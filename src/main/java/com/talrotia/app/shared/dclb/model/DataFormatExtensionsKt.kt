/*
 * Turns a loosely typed bid or ask entry into BidAskQuantity.
 */
package com.talrotia.app.shared.dclb.model

/**
 * A non-map receiver gives null. A non-String value under "volume" or "no" makes the cast throw,
 * so the whole result is null. Unparsable text gives only that field null.
 */
internal fun Any.toBidAskQuantity(): BidAskQuantity? = runCatching {
    val bidData = this as? Map<*, *>
    bidData?.let {
        BidAskQuantity(
            volume = (it["volume"] as String?)?.toDoubleOrNull(),
            size = (it["no"] as String?)?.toDoubleOrNull()
        )
    }
}.getOrNull()
