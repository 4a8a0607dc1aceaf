package com.talrotia.app.utrade.util

import com.talrotia.app.shared.codec.aesEcbPkcs7PaddedEncode
import com.talrotia.app.shared.codec.toHexString
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

/**
 * Encrypts the LabCI token: AES/ECB/PKCS7 under the build variant's LabCI key, as lower-case hex
 * (it goes into URLs as it is).
 */
object CipherUtil {
    fun encrypt(plainText: String): String =
        aesEcbPkcs7PaddedEncode(
            plainText.encodeToByteArray(),
            UtradeSharedModuleBuildVariant.current.labCiAesEncryptionKey,
        ).toHexString()
}
