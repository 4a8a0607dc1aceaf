/*
 * Encrypts and decrypts byte arrays with AES and PKCS7 padding in ECB or CBC mode. Each public
 * function only picks the cipher direction and hands off to a private helper that builds a fresh
 * Cipher on every call. The ECB helper uses the key bytes as given. The CBC helper derives both
 * key and IV from the key's SHA-256 hash.
 */
package com.talrotia.app.shared.codec

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun aesEcbPkcs7PaddedEncode(plainText: ByteArray, key: ByteArray): ByteArray {
    return cipherEbcOperation(plainText, key, Cipher.ENCRYPT_MODE)
}

fun aesEcbPkcs7PaddedDecode(cipherText: ByteArray, key: ByteArray): ByteArray{
    return cipherEbcOperation(cipherText, key, Cipher.DECRYPT_MODE)
}

/**
 * The key must be 16, 24 or 32 bytes or init throws InvalidKeyException. Output grows to the next
 * 16-byte multiple, so 20 bytes in gives 32 out, and 16 bytes in also gives 32.
 */
private fun cipherEbcOperation(contentBytes: ByteArray, keyBytes: ByteArray, mode: Int): ByteArray{
    val spec = SecretKeySpec(keyBytes, "AES")
    val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
    cipher.init(mode, spec)
    return cipher.doFinal(contentBytes)
}

@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun aesCbcPkcs7PaddedEncode(plainText: ByteArray, key: ByteArray): ByteArray{
    return cipherCbcOperation(plainText, key, Cipher.ENCRYPT_MODE)
}

@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun aesCbcPkcs7PaddedDecode(cipherText: ByteArray, key: ByteArray): ByteArray{
    return cipherCbcOperation(cipherText, key, Cipher.DECRYPT_MODE)
}

@Throws(
    InvalidAlgorithmParameterException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
private fun cipherCbcOperation(contentBytes: ByteArray, keyBytes: ByteArray, mode: Int): ByteArray{
    val digest = MessageDigest.getInstance("SHA-256")
    digest.update(keyBytes)
    // The SHA-256 hash of the key serves as the AES key, its first 16 bytes as the IV
    val keyHash = digest.digest()
    // A SHA-256 digest is always 32 bytes, so a key of any length yields AES-256.
    val keySpec = SecretKeySpec(keyHash, "AES")
    val iv = ByteArray(IV_LENGTH)
    // Decoding rebuilds this same IV from the key, so no IV is stored with the ciphertext. The
    // length of 16 matches the AES block size that CBC requires.
    System.arraycopy(keyHash, 0, iv, 0, IV_LENGTH)
    val ivSpec = IvParameterSpec(iv)

    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    cipher.init(mode, keySpec, ivSpec)

    return cipher.doFinal(contentBytes)
}

private const val IV_LENGTH = 16
