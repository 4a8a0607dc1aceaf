/*
 * String extensions that URL-encode or URL-decode through the urlencoder library, with spaceToPlus
 * defaulting to true. The OrNull variants catch any thrown exception and return null. The OrElse
 * variants instead pass the original string to a fallback.
 */
package com.talrotia.app.shared.codec.urlencoder

import net.thauvin.erik.urlencoder.UrlEncoderUtil

fun String.urlEncode(spaceToPlus: Boolean = true) = UrlEncoderUtil.encode(this, spaceToPlus = spaceToPlus)
fun String.urlDecode(spaceToPlus: Boolean = true) = UrlEncoderUtil.decode(this, spaceToPlus)

fun String.urlEncodeOrNull(spaceToPlus: Boolean = true) = runCatching {
    UrlEncoderUtil.encode(this, spaceToPlus = spaceToPlus)
}.getOrNull()

fun String.urlDecodeOrNull(spaceToPlus: Boolean = true) = runCatching {
    UrlEncoderUtil.decode(this, spaceToPlus)
}.getOrNull()

/**
 * On failure the fallback receives the unencoded receiver, so { it } leaves the input unchanged.
 */
fun String.urlEncodeOrElse(spaceToPlus: Boolean = true, defaultValue: (String) -> String) = runCatching {
    UrlEncoderUtil.encode(this, spaceToPlus = spaceToPlus)
}.getOrElse { defaultValue(this) }

fun String.urlDecodeOrElse(spaceToPlus: Boolean = true, defaultValue: (String) -> String) = runCatching {
    UrlEncoderUtil.decode(this, spaceToPlus)
}.getOrElse { defaultValue(this) }
