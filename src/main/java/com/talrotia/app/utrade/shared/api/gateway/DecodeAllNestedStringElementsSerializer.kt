package com.talrotia.app.utrade.shared.api.gateway

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * A [JsonTransformingSerializer] that applies [decodeAllNestedStringElements]
 * to the JSON element before deserialization.
 */
class DecodeAllNestedStringElementsSerializer<T>(
    tSerializer: KSerializer<T>,
) : JsonTransformingSerializer<T>(tSerializer) {

    /**
     * Only decoding is transformed; encoding keeps the library default, which writes the element
     * out unchanged.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        return element.decodeAllNestedStringElements()
    }

}
