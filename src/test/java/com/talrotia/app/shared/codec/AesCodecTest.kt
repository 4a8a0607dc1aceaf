/*
 * Round-trips a request body through the AES helpers in ECB and CBC mode with one 16-byte key. It
 * also checks that CBC output is not read back as the same text under another key.
 */
package com.talrotia.app.shared.codec

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Trade-gateway bodies are AES (PKCS7, as Android's providers name it) sent as hex. */
@RunWith(RobolectricTestRunner::class)
class AesCodecTest {
    /**
     * Sixteen ASCII characters make a 16-byte key, the AES-128 key size.
     */
    private val key = "0123456789abcdef".encodeToByteArray()

    @Test
    fun ecbBodyRoundTripsThroughHex() {
        val body = "CheckClientVersion|version=1.0.0"
        val hex = aesEcbPkcs7PaddedEncode(stringToByteArray(body), key).toHexString()
        // PKCS7 pads to whole 16-byte blocks and hex doubles each byte, so the length is a
        // multiple of 32; this 32-byte body gains a full pad block, giving 48 bytes and 96 hex
        // characters.
        assertEquals(0, hex.length % 32)
        assertEquals(body, byteArrayToString(aesEcbPkcs7PaddedDecode(hex.toByteArrayFromHexString(), key)))
    }

    @Test
    fun cbcUsesTheHashedKeySoOtherKeysCannotRead() {
        val body = stringToByteArray("otp=123456")
        val sealed = aesCbcPkcs7PaddedEncode(body, key)
        assertEquals("otp=123456", byteArrayToString(aesCbcPkcs7PaddedDecode(sealed, key)))
        // A wrong key can fail on padding or return other bytes; runCatching turns a failure into
        // null, and either way the text must differ.
        val other = runCatching { byteArrayToString(aesCbcPkcs7PaddedDecode(sealed, "fedcba9876543210".encodeToByteArray())) }
        assertNotEquals("otp=123456", other.getOrNull())
    }
}
