/*
 * Checks the codec against the JDK's own cipher: bytes encrypted by desEcbPkcs5PaddedEncode and
 * sent as hex must decrypt with a standard DESede/ECB/PKCS5Padding cipher. The hex helpers must
 * also round-trip bytes and refuse odd-length input.
 */
package com.talrotia.app.shared.codec

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The UMS token is 3DES over the request, sent as hex: the server must read back what the app wrote. */
class DesCodecTest {
    /**
     * DESedeKeySpec needs at least 24 bytes for its three DES keys, and this string gives exactly
     * 24; the same bytes feed both the codec and the reference cipher.
     */
    private val key = "0123456789abcdefFEDCBA98".encodeToByteArray()

    @Test
    fun tripleDesTokenDecodesOnTheServerSide() {
        val plain = stringToByteArray("user=demo&ts=1734307200")
        val hex = desEcbPkcs5PaddedEncode(plain, key).toHexString()

        val cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(DESedeKeySpec(key)))
        assertEquals("user=demo&ts=1734307200", byteArrayToString(cipher.doFinal(hex.toByteArrayFromHexString())))
    }

    @Test
    fun hexRoundTripKeepsEveryByteAndRejectsOddLength() {
        // All 256 byte values, so every sign and every nibble pair goes through the round trip.
        val bytes = ByteArray(256) { it.toByte() }
        assertArrayEquals(bytes, bytes.toHexString().toByteArrayFromHexString())
        // Negative bytes must print in unsigned two-digit form, with no sign or extra digits: -1
        // as ff and -128 as 80.
        assertEquals("00ff7f80", byteArrayOf(0, -1, 127, -128).toHexString())
        try {
            "abc".toByteArrayFromHexString()
            // Reached only when the call returns normally; an IllegalArgumentException skips it
            // and the test passes.
            throw AssertionError("odd-length hex accepted")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
