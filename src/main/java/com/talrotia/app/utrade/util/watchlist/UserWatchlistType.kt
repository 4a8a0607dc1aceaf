/*
 * Defines a closed set of watchlist kinds, each with a stored string key and a label resource:
 * plain per-market watchlists and numbered per-market portfolios. Titles come from string
 * resources inside composition; portfolios append their index to a shared label. The top companion
 * holds prebuilt per-market lists for two levels, and each subclass companion lazily builds a
 * key-to-object map so a saved key can be turned back into its object. Lookups of unknown keys
 * return null rather than failing.
 */
package com.talrotia.app.utrade.util.watchlist

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talrotia.app.utrade.shared.resource.SR

/**
 * The key is what the fromKey maps index by, so it must stay unique within each subclass family;
 * baseStringRes is only a label and may be shared.
 */
sealed class UserWatchlistType(
    val key: String,
    @param:StringRes val baseStringRes: Int
) {
    /**
     * Marked composable because the implementations call stringResource, so a title can only be
     * read during composition.
     */
    @Composable
    abstract fun getTitle(): String

    companion object {
        // Level 1: Watchlist HK / Watchlist US only
        val watchListHkLevel1 by lazy {
            listOf(
                Watchlist.WatchlistHk,
            )
        }

        val watchListUsLevel1 by lazy {
            listOf(
                Watchlist.WatchlistUs,
            )
        }

        // Level 2: Watchlist HK, IqPortfolioHK 01–05
        val watchListHkLevel2: List<UserWatchlistType> by lazy {
            listOf(
                Watchlist.WatchlistHk,
                IqPortfolio.IqPortfolioHk.IqPortfolioHk1,
                IqPortfolio.IqPortfolioHk.IqPortfolioHk2,
                IqPortfolio.IqPortfolioHk.IqPortfolioHk3,
                IqPortfolio.IqPortfolioHk.IqPortfolioHk4,
                IqPortfolio.IqPortfolioHk.IqPortfolioHk5
            )
        }

        // Level 2: Watchlist US, IqPortfolioUS 01–05
        val watchListUsLevel2 by lazy {
            listOf(
                Watchlist.WatchlistUs,
                IqPortfolio.IqPortfolioUs.IqPortfolioUs1,
                IqPortfolio.IqPortfolioUs.IqPortfolioUs2,
                IqPortfolio.IqPortfolioUs.IqPortfolioUs3,
                IqPortfolio.IqPortfolioUs.IqPortfolioUs4,
                IqPortfolio.IqPortfolioUs.IqPortfolioUs5
            )
        }
    }

    sealed class Watchlist(
        key: String,
        @param:StringRes baseStringRes: Int
    ) : UserWatchlistType(key, baseStringRes) {
        @Composable
        override fun getTitle(): String = stringResource(baseStringRes)

        data object WatchlistHk : Watchlist("watchlist_hk", SR.strings.home_watchlist_hk.resourceId)
        data object WatchlistUs : Watchlist("watchlist_us", SR.strings.home_watchlist_us.resourceId)
        data object WatchlistA : Watchlist("watchlist_a", SR.strings.home_watchlist_ashare.resourceId)

        companion object {
            private val watchlists: List<Watchlist> by lazy {
                listOf(
                    WatchlistHk,
                    WatchlistUs,
                    WatchlistA
                )
            }

            // map: { "watchlist_hk" to Watchlist.WatchlistHk, ... }
            private val keyToInstance by lazy {
                // associateBy keeps the last element for a repeated key; the three keys here are
                // distinct, so each maps to exactly one object.
                watchlists.associateBy { it.key }
            }

            // Returns null for any key outside the three plain watchlists, including portfolio
            // keys, which only IqPortfolio.fromKey resolves.
            fun fromKey(key: String): Watchlist? = keyToInstance[key]
        }
    }

    sealed class IqPortfolio(
        key: String,
        @param:StringRes baseStringRes: Int,
        val index: Int
    ) : UserWatchlistType(key, baseStringRes) {

        companion object {
            /**
             * Ordered HK 1 to 5, then US 1 to 5; only membership matters for the key map built
             * from it.
             */
            private val portfolios by lazy {
                listOf(
                    IqPortfolioHk.IqPortfolioHk1,
                    IqPortfolioHk.IqPortfolioHk2,
                    IqPortfolioHk.IqPortfolioHk3,
                    IqPortfolioHk.IqPortfolioHk4,
                    IqPortfolioHk.IqPortfolioHk5,

                    IqPortfolioUs.IqPortfolioUs1,
                    IqPortfolioUs.IqPortfolioUs2,
                    IqPortfolioUs.IqPortfolioUs3,
                    IqPortfolioUs.IqPortfolioUs4,
                    IqPortfolioUs.IqPortfolioUs5,
                )
            }

            // map: { "iq_portfolio_hk_1" to IqPortfolioHk.IqPortfolioHk1, ... }
            private val keyToInstance by lazy {
                portfolios.associateBy { it.key }
            }

            /**
             * Returns null for unknown keys and for plain watchlist keys such as watchlist_hk.
             */
            fun fromKey(key: String): IqPortfolio? = keyToInstance[key]
        }

        /**
         * All five HK portfolios share one label resource and differ only in key and index, which
         * is why getTitle appends the index.
         */
        sealed class IqPortfolioHk(key: String, index: Int) : IqPortfolio(
            key,
            SR.strings.home_iq_portfolio_hk.resourceId,
            index,
        ) {

            data object IqPortfolioHk1 : IqPortfolioHk("iq_portfolio_hk_1", 1)
            data object IqPortfolioHk2 : IqPortfolioHk("iq_portfolio_hk_2", 2)
            data object IqPortfolioHk3 : IqPortfolioHk("iq_portfolio_hk_3", 3)
            data object IqPortfolioHk4 : IqPortfolioHk("iq_portfolio_hk_4", 4)
            data object IqPortfolioHk5 : IqPortfolioHk("iq_portfolio_hk_5", 5)
        }

        sealed class IqPortfolioUs(key: String, index: Int) : IqPortfolio(
            key,
            SR.strings.home_iq_portfolio_us.resourceId,
            index,
        ) {

            data object IqPortfolioUs1 : IqPortfolioUs("iq_portfolio_us_1", 1)
            data object IqPortfolioUs2 : IqPortfolioUs("iq_portfolio_us_2", 2)
            data object IqPortfolioUs3 : IqPortfolioUs("iq_portfolio_us_3", 3)
            data object IqPortfolioUs4 : IqPortfolioUs("iq_portfolio_us_4", 4)
            data object IqPortfolioUs5 : IqPortfolioUs("iq_portfolio_us_5", 5)
        }

        /**
         * For IqPortfolioUs3 this yields the US portfolio label, a space, then 3; IqPortfolioHk1
         * yields the HK label followed by " 1".
         */
        @Composable
        override fun getTitle(): String =
            stringResource(baseStringRes) + " " + index
    }
}
