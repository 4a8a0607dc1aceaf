package com.talrotia.app.shared.codec

fun ByteArray.toHexString(): String {
    return this.joinToString("") {
        Integer.toHexString(it.toInt() and 0xFF).padStart(2, '0')
    }
}

fun String.toByteArrayFromHexString(): ByteArray{
    // Ensure the input string is even in length, as each byte is represented by two hex characters
    if (this.length % 2 != 0) {
        throw IllegalArgumentException("Input HEX string must be even in length")
    }

    // Convert each pair of hex characters to a byte
    return this.chunked(2)
        .map { it.toInt(16).toByte() }
        .toByteArray()
}

fun byteArrayToString(bytes: ByteArray): String {
    return bytes.decodeToString()
}

fun stringToByteArray(string: String): ByteArray{
    return string.encodeToByteArray()
}
