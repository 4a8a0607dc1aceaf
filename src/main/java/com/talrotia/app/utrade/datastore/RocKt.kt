/*
 * Kotlin DSL over Roc.Builder with one Boolean field and one Int field. The properties read from,
 * and write through to, the wrapped builder, and each clear function resets one field. _build
 * returns the resulting immutable Roc.
 */
package com.talrotia.app.utrade.datastore

public object RocKt {
    @kotlin.OptIn(
        com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
        com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
    )
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.talrotia.app.utrade.datastore.Roc.Builder,
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            @Suppress("NOTHING_TO_INLINE")
            internal fun _create(builder: com.talrotia.app.utrade.datastore.Roc.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.talrotia.app.utrade.datastore.Roc = _builder.build()

        /**
         * Reads back the builder's default when the field was never set.
         */
        public var isActive: kotlin.Boolean
            @JvmName("getIsActive")
            get() = _builder.isActive
            @JvmName("setIsActive")
            set(value) {
                _builder.setIsActive(value)
            }

        public fun clearIsActive() {
            _builder.clearIsActive()
        }

        /**
         * Any Int is stored unchanged, since this DSL enforces no range.
         */
        public var timePeriod: kotlin.Int
            @JvmName("getTimePeriod")
            get() = _builder.timePeriod
            @JvmName("setTimePeriod")
            set(value) {
                _builder.setTimePeriod(value)
            }

        /**
         * Resets only timePeriod; isActive keeps its value.
         */
        public fun clearTimePeriod() {
            _builder.clearTimePeriod()
        }
    }
}
