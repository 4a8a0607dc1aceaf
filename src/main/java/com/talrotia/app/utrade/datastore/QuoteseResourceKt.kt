/*
 * Wraps QuoteseResource.Builder in a Kotlin DSL so the id-to-record map and lastTradeDay can be
 * edited with property and map syntax. The map field is exposed as a DslMap that only reads the
 * builder's map. The put, set, remove, putAll and clear extensions on that DslMap type send each
 * change directly to the builder. IdToStringResourceRecordProxy is the type tag that ties those
 * extensions to this one field. As in the other Dsl classes, _create binds a builder in place and
 * _build turns its current state into a message.
 */
package com.talrotia.app.utrade.datastore

public object QuoteseResourceKt {
    @kotlin.OptIn(
        com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
        com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
    )
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.talrotia.app.utrade.datastore.QuoteseResource.Builder,
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            @Suppress("NOTHING_TO_INLINE")
            internal fun _create(builder: com.talrotia.app.utrade.datastore.QuoteseResource.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.talrotia.app.utrade.datastore.QuoteseResource = _builder.build()

        /**
         * Each access wraps the builder's current map in a new read-only DslMap. Changes must go
         * through the extension functions below rather than through the returned map.
         */
        public val idToStringResourceRecord: com.google.protobuf.kotlin.DslMap<kotlin.String, com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord, Dsl.IdToStringResourceRecordProxy>
            @kotlin.jvm.JvmSynthetic
            @JvmName("getIdToStringResourceRecordMap")
            get() =
                com.google.protobuf.kotlin
                    .DslMap(_builder.getIdToStringResourceRecordMap())

        /**
         * The receiver map is not used: the entry goes straight into _builder and replaces any
         * record already stored under key.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("putIdToStringResourceRecord")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord, IdToStringResourceRecordProxy>.put(
            key: kotlin.String,
            value: com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord,
        ) {
            _builder.putIdToStringResourceRecord(key, value)
        }

        /**
         * Lets a block write idToStringResourceRecord[id] = record; it delegates to put, so it
         * behaves the same.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("setIdToStringResourceRecord")
        public operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord, IdToStringResourceRecordProxy>.set(
            key: kotlin.String,
            value: com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord,
        ) {
            put(key, value)
        }

        /**
         * Removing a key that is not present leaves the map unchanged.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("removeIdToStringResourceRecord")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord, IdToStringResourceRecordProxy>.remove(key: kotlin.String) {
            _builder.removeIdToStringResourceRecord(key)
        }

        /**
         * Every entry of map is put into the builder, so for a key already present the given
         * record replaces the stored one; entries not named in map are kept.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("putAllIdToStringResourceRecord")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord, IdToStringResourceRecordProxy>.putAll(map: kotlin.collections.Map<kotlin.String, com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord>) {
            _builder.putAllIdToStringResourceRecord(map)
        }

        /**
         * Empties only the map field and leaves lastTradeDay untouched.
         */
        @kotlin.jvm.JvmSynthetic
        @JvmName("clearIdToStringResourceRecord")
        public fun com.google.protobuf.kotlin.DslMap<kotlin.String, com.talrotia.app.utrade.datastore.QuoteseStringResourceRecord, IdToStringResourceRecordProxy>.clear() {
            _builder.clearIdToStringResourceRecord()
        }

        /**
         * This is the same Long field that QuoteseResourceDataSource.setLastTradeDay writes; the
         * value is stored with no conversion.
         */
        public var lastTradeDay: kotlin.Long
            @JvmName("getLastTradeDay")
            get() = _builder.lastTradeDay
            @JvmName("setLastTradeDay")
            set(value) {
                _builder.setLastTradeDay(value)
            }

        public fun clearLastTradeDay() {
            _builder.clearLastTradeDay()
        }

        /**
         * The private constructor means no instance is ever made. The class serves only as a type
         * argument that stops these extension functions from applying to other DslMap fields.
         */
        @com.google.protobuf.kotlin.ProtoDslMarker
        public class IdToStringResourceRecordProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
}
