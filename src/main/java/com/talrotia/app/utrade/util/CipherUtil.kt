package com.talrotia.app.utrade.util

import com.talrotia.app.shared.codec.aesEcbPkcs7PaddedEncode
import com.talrotia.app.shared.codec.toHexString

/**
 * Encrypts the LabCI tokens: AES (ECB, PKCS7) with a local key, as hex.
 */
object CipherUtil {
    private val KEY = "LocalLabCiKey016".encodeToByteArray()

    fun encrypt(plainText: String): String = aesEcbPkcs7PaddedEncode(plainText.encodeToByteArray(), KEY).toHexString()
}
