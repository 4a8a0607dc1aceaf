/*
 * Declares the serializable set of stock type constants.
 */
package com.talrotia.app.shared.dclb.model

import kotlinx.serialization.Serializable

@Serializable
enum class StockType {
    STOCK,
    ETF,
    LIP,
    WARRANT,
    CBBC,
    INLINE_WARRANT,
    RTS
}
