/*
 * Converts gateway message text to and from hex strings, using the shared codec helpers and the
 * current build variant's trade API key.
 */
package com.talrotia.app.utrade.shared.api.gateway

import com.talrotia.app.shared.codec.aesEcbPkcs7PaddedDecode
import com.talrotia.app.shared.codec.aesEcbPkcs7PaddedEncode
import com.talrotia.app.shared.codec.toHexString
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

internal fun gatewayMessageEncrypt(plainText: String): String =
  aesEcbPkcs7PaddedEncode(plainText.encodeToByteArray(), UtradeSharedModuleBuildVariant.current.tradeApiAesEncryptionKey)
    .toHexString()

internal fun gatewayMessageDecrypt(cipherText: String): String {
    // Each pair of hex characters becomes one byte, so "0aff" gives 0x0A and then 255, which wraps
    // to -1; any non-hex character throws NumberFormatException.
    val cipherData = cipherText.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
    val decryptedData = aesEcbPkcs7PaddedDecode(cipherData, UtradeSharedModuleBuildVariant.current.tradeApiAesEncryptionKey)
        .decodeToString()
    return decryptedData
}
