/*
 * Serializable client account record whose code, name and trading group are each optional and
 * default to null.
 */
package com.talrotia.app.utrade.shared.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ClientListModel(
    val client_acc_code: String? = null,
    val client_acc_name: String? = null,
    val us_trading_group: String? = null
)
