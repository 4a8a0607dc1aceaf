package com.talrotia.app.utrade.shared.api.gateway

import com.talrotia.app.shared.codec.urlencoder.urlDecode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

internal inline fun <reified T : Any> urlDecodeAllNestedStringElementsSerializer(): KSerializer<T> =
    DecodeAllNestedStringElementsSerializer(serializer())

internal fun JsonElement.decodeAllNestedStringElements(): JsonElement =
    when (this) {
        is JsonPrimitive ->
            if (isString) {
                JsonPrimitive(content.urlDecode().replace("\\n", "\n"))
            } else {
                this
            }
        is JsonArray ->
            JsonArray(map { it.decodeAllNestedStringElements() })
        is JsonObject ->
            JsonObject(mapValues { (_, element) -> element.decodeAllNestedStringElements() })
        JsonNull -> JsonNull
    }
