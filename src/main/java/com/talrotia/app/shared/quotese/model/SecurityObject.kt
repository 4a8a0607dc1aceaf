/*
 * Immutable holder of security codes sorted into warrant and bull/bear categories, plus a
 * string-keyed map of related-security info.
 */
package com.talrotia.app.shared.quotese.model

import com.talrotia.app.shared.quotese.string_resource.QuoteseSR8_SecurityRelated

data class SecurityObject(
    val putWarrantCodeList: Set<String> = emptySet(),
    val callWarrantCodeList: Set<String> = emptySet(),
    val inlineWarrantCodeList: Set<String> = emptySet(),
    val otherWarrantCodeList: Set<String> = emptySet(),
    val bearRCodeList: Set<String> = emptySet(),
    val bearNCodeList: Set<String> = emptySet(),
    val bullRCodeList: Set<String> = emptySet(),
    val bullNCodeList: Set<String> = emptySet(),
    val underlyingMap: Map<String, QuoteseSR8_SecurityRelated.Info> = emptyMap()
)
