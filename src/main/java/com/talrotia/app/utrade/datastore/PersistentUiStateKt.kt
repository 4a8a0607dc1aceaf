/*
 * Wraps a mutable PersistentUiState.Builder in a Kotlin DSL so callers can build or change the
 * message with property syntax. Every property reads from, and writes straight through to, the
 * wrapped builder. Each clear function resets one field on that builder. Nothing becomes an
 * immutable message until _build is called. The functions in PersistentUiStateKtKt hand a fresh or
 * copied builder to _create, run the caller's block on the Dsl, and then call _build.
 */
package com.talrotia.app.utrade.datastore

public object PersistentUiStateKt {
    @kotlin.OptIn(
        com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
        com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class,
    )
    /**
     * ProtoDslMarker is a DSL marker, so inside a nested DSL block the members of this outer Dsl
     * cannot be reached implicitly, which keeps a nested block from setting fields on the wrong
     * builder. The private constructor means instances come only from _create.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.talrotia.app.utrade.datastore.PersistentUiState.Builder,
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            @Suppress("NOTHING_TO_INLINE")
            internal fun _create(builder: com.talrotia.app.utrade.datastore.PersistentUiState.Builder): Dsl = Dsl(builder)
        }

        /**
         * Returns an immutable snapshot of the builder's current state; writes made to the builder
         * after this call do not change the returned message.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.talrotia.app.utrade.datastore.PersistentUiState = _builder.build()

        /**
         * The setter writes into the builder at once, so reading the property later in the same
         * block returns the new value; a field that was never set reads back as its default.
         */
        public var homeQuickLinksExpanded: kotlin.Boolean
            @JvmName("getHomeQuickLinksExpanded")
            get() = _builder.homeQuickLinksExpanded
            @JvmName("setHomeQuickLinksExpanded")
            set(value) {
                _builder.setHomeQuickLinksExpanded(value)
            }

        /**
         * Resets only this field to its default; the other fields in the builder keep their
         * values.
         */
        public fun clearHomeQuickLinksExpanded() {
            _builder.clearHomeQuickLinksExpanded()
        }

        public var homePortfolioExpanded: kotlin.Boolean
            @JvmName("getHomePortfolioExpanded")
            get() = _builder.homePortfolioExpanded
            @JvmName("setHomePortfolioExpanded")
            set(value) {
                _builder.setHomePortfolioExpanded(value)
            }

        public fun clearHomePortfolioExpanded() {
            _builder.clearHomePortfolioExpanded()
        }

        public var homePortfolioPersonalInformationMasked: kotlin.Boolean
            @JvmName("getHomePortfolioPersonalInformationMasked")
            get() = _builder.homePortfolioPersonalInformationMasked
            @JvmName("setHomePortfolioPersonalInformationMasked")
            set(value) {
                _builder.setHomePortfolioPersonalInformationMasked(value)
            }

        public fun clearHomePortfolioPersonalInformationMasked() {
            _builder.clearHomePortfolioPersonalInformationMasked()
        }

        /**
         * The value is stored unchanged with no bounds applied, so any Int, negative ones
         * included, reaches the message.
         */
        public var homeWatchedStocksTabIndex: kotlin.Int
            @JvmName("getHomeWatchedStocksTabIndex")
            get() = _builder.homeWatchedStocksTabIndex
            @JvmName("setHomeWatchedStocksTabIndex")
            set(value) {
                _builder.setHomeWatchedStocksTabIndex(value)
            }

        public fun clearHomeWatchedStocksTabIndex() {
            _builder.clearHomeWatchedStocksTabIndex()
        }

        /**
         * Held apart from homeWatchedStocksTabIndex and from the after-login index, so setting any
         * one of these three indexes leaves the other two as they were.
         */
        public var homeWatchedStocksWatchlistBeforeLoginTabIndex: kotlin.Int
            @JvmName("getHomeWatchedStocksWatchlistBeforeLoginTabIndex")
            get() = _builder.homeWatchedStocksWatchlistBeforeLoginTabIndex
            @JvmName("setHomeWatchedStocksWatchlistBeforeLoginTabIndex")
            set(value) {
                _builder.setHomeWatchedStocksWatchlistBeforeLoginTabIndex(value)
            }

        public fun clearHomeWatchedStocksWatchlistBeforeLoginTabIndex() {
            _builder.clearHomeWatchedStocksWatchlistBeforeLoginTabIndex()
        }

        public var homeWatchedStocksWatchlistAfterLoginTabIndex: kotlin.Int
            @JvmName("getHomeWatchedStocksWatchlistAfterLoginTabIndex")
            get() = _builder.homeWatchedStocksWatchlistAfterLoginTabIndex
            @JvmName("setHomeWatchedStocksWatchlistAfterLoginTabIndex")
            set(value) {
                _builder.setHomeWatchedStocksWatchlistAfterLoginTabIndex(value)
            }

        public fun clearHomeWatchedStocksWatchlistAfterLoginTabIndex() {
            _builder.clearHomeWatchedStocksWatchlistAfterLoginTabIndex()
        }

        public var marketHomeHkMarketAnalysisExpanded: kotlin.Boolean
            @JvmName("getMarketHomeHkMarketAnalysisExpanded")
            get() = _builder.marketHomeHkMarketAnalysisExpanded
            @JvmName("setMarketHomeHkMarketAnalysisExpanded")
            set(value) {
                _builder.setMarketHomeHkMarketAnalysisExpanded(value)
            }

        /**
         * Like every clear function here, this acts on the shared builder, so calling it inside a
         * copy block drops only this field from the new state while the source message keeps its
         * value.
         */
        public fun clearMarketHomeHkMarketAnalysisExpanded() {
            _builder.clearMarketHomeHkMarketAnalysisExpanded()
        }
    }
}
