/*
 * Encrypts text by DES-encrypting its UTF-8 bytes in ECB mode with PKCS5 padding under the build
 * variant's UMS API key, then hex-encoding the result.
 */
package com.talrotia.app.utrade.shared.api.ums

import com.talrotia.app.shared.codec.desEcbPkcs5PaddedEncode
import com.talrotia.app.shared.codec.toHexString
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

fun umsMessageEncrypt(plainText: String): String =
    desEcbPkcs5PaddedEncode(
        plainText.encodeToByteArray(),
        key = UtradeSharedModuleBuildVariant.current.umsApiDesEncryptionKey
    ).toHexString()
