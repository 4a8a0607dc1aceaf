/*
 * Maps ids to field keys through IdKeyMap, keeping unmapped ids unchanged, and picks a locale's
 * name from a field map.
 */
package com.talrotia.app.shared.dclb.util

import com.talrotia.app.shared.AppLocale
import com.talrotia.nsscore.services.IdKeyMap

internal fun String.toDclFieldKey(): String =
    IdKeyMap.idKeyMap[this] ?: this

/**
 * [toDclFieldKey] of [id], in call form.
 */
@JvmName("dclFieldKeyOf")
internal fun toDclFieldKey(id: String): String = id.toDclFieldKey()

internal fun Map<String, *>.getDclNameField(appLocale: AppLocale): String? {
    return runCatching {
        when (appLocale) {
            // Falls back only when tcName is an empty string; a missing or non-string tcName
            // yields null, as does any exception.
            AppLocale.TC -> (this["tcName"] as? String)
                ?.ifEmpty { this["enName"] as? String }
                ?.ifEmpty { this["scName"] as? String }
            AppLocale.SC -> (this["scName"] as? String)
                ?.ifEmpty { this["enName"] as? String }
                ?.ifEmpty { this["tcName"] as? String }
            AppLocale.EN -> this["enName"] as? String
        }
    }.getOrNull()
}
