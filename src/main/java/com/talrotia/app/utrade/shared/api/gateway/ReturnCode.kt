package com.talrotia.app.utrade.shared.api.gateway

import com.talrotia.app.shared.util.EnumResolver

internal enum class ReturnCode(val value: String) : ResponseCode {
    SUCCESS(value = "RTN00000"),
    TRANSFER_RETURN_CODE(value = "RTN00221");

    companion object : EnumResolver<String, ReturnCode> {
        // Linear search over all entries; null when no entry has the given value
        override fun fromKey(key: String): ReturnCode? = values().firstOrNull { it.value == key }
    }
}
