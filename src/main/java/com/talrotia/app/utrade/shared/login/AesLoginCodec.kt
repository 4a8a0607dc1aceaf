/*
 * Encrypts and decrypts login data through the shared AES helpers; both directions take their key
 * from the current build variant.
 */
package com.talrotia.app.utrade.shared.login

import com.talrotia.app.shared.codec.aesCbcPkcs7PaddedDecode
import com.talrotia.app.shared.codec.aesCbcPkcs7PaddedEncode
import com.talrotia.app.utrade.shared.UtradeSharedModuleBuildVariant

/**
 * The text is turned into UTF-8 bytes before encryption, while decryption returns raw bytes that
 * the caller must decode.
 */
fun aesLoginEncrypt(plainText: String): ByteArray {
    return aesCbcPkcs7PaddedEncode(
        plainText = plainText.encodeToByteArray(),
        key = UtradeSharedModuleBuildVariant.current.tfaAesEncryptionKey,
    )
}

fun aesLoginDecrypt(cipherText: ByteArray): ByteArray {
    return aesCbcPkcs7PaddedDecode(
        cipherText = cipherText,
        key = UtradeSharedModuleBuildVariant.current.tfaAesEncryptionKey,
    )
}
