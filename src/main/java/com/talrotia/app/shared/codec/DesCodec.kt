/*
 * Encrypts bytes with triple DES (DESede) in ECB mode with PKCS5 padding; only encryption is
 * exposed.
 */
package com.talrotia.app.shared.codec

import javax.crypto.Cipher

fun desEcbPkcs5PaddedEncode(plainText: ByteArray, key: ByteArray): ByteArray{
    return cipherOperation(plainText, key, Cipher.ENCRYPT_MODE)
}

private fun cipherOperation(contentBytes: ByteArray, keyBytes: ByteArray, mode: Int): ByteArray{
    // DESedeKeySpec reads the first 24 key bytes and throws InvalidKeyException if fewer are
    // given.
    val spec = javax.crypto.spec.DESedeKeySpec(keyBytes)
    val key =  javax.crypto.SecretKeyFactory.getInstance("DESede").generateSecret(spec)
    val cipher = javax.crypto.Cipher.getInstance("DESede/ECB/PKCS5Padding")
    cipher.init(mode, key)
    return cipher.doFinal(contentBytes)
}
