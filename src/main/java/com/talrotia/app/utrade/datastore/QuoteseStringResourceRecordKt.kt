/*
 * Kotlin DSL over QuoteseStringResourceRecord.Builder with one String field and one Long field.
 * Each property reads from, and writes through to, the wrapped builder, and each clear function
 * resets its field there. _build then produces the immutable record.
 */
package com.talrotia.app.utrade.datastore

public object QuoteseStringResourceRecordKt {
    @kotlin.OptIn(
        com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
        com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
    )
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord.Builder,
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            @Suppress("NOTHING_TO_INLINE")
            internal fun _create(builder: com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord = _builder.build()

        /**
         * The property type is non-null, so Kotlin callers cannot assign null here.
         */
        public var rawData: kotlin.String
            @JvmName("getRawData")
            get() = _builder.rawData
            @JvmName("setRawData")
            set(value) {
                _builder.setRawData(value)
            }

        public fun clearRawData() {
            _builder.clearRawData()
        }

        /**
         * Independent of rawData: changing one of the two fields in a copy block leaves the other
         * as it was in the source record.
         */
        public var timestamp: kotlin.Long
            @JvmName("getTimestamp")
            get() = _builder.timestamp
            @JvmName("setTimestamp")
            set(value) {
                _builder.setTimestamp(value)
            }

        public fun clearTimestamp() {
            _builder.clearTimestamp()
        }
    }
}
