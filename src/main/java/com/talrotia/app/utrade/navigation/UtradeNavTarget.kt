/*
 * Defines the app's navigation tree as nested data objects. Top-level graph objects each name a
 * start target and hold composable destinations whose routes are patterns with {name} query
 * placeholders. NavTargetArgument children fill those placeholders for one tab or page. One
 * generateRoute overload turns a key list into a pattern, and the other turns a key-to-value map
 * into a concrete route. The getRoute and createRoute helpers build concrete routes that must
 * agree with the pattern and navArgument list of the same target. Every key in a pattern has a
 * navArgument with a default, often null, so callers may leave keys out. STARTING_TARGET picks the
 * first graph.
 */
package com.talrotia.app.utrade.navigation

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.talrotia.app.shared.codec.urlencoder.urlEncode
import com.talrotia.app.utrade.feature.market.industry.MarketIndustryDetailScreenSortingOrder
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.watchlist.UserWatchlistType

/**
 * Builds a route pattern by writing each key as key={key}, joining the keys with & and putting
 * them after a ?. For example, listOf("tab", "code") with "trade_main" gives
 * trade_main?tab={tab}&code={code}. An empty list still yields the base plus a lone ?, because the
 * empty joined string is still joined to the base.
 */
fun generateRoute(params: List<String>, baseDestination: String): String {
    return listOf(
        baseDestination,
        params.joinToString("&") {
            "$it={$it}"
        }
    ).joinToString("?")
}

/**
 * Values are written with toString, so {id=5} gives "home?id=5". A null value is left out, so the
 * destination's default applies.
 */
fun generateRoute(paramsMap: Map<String, Any?>, baseDestination: String): String {
    // Entries keep the map's iteration order, which is insertion order for mapOf, so keys appear
    // as written at the call site. If every value is null, the filtered list is empty and the
    // result is the base plus a lone ?; for example, mapOf("code" to null) with "chart" gives
    // chart?.
    return listOf(
        baseDestination,
        paramsMap.entries.filter { it.value != null }.joinToString("&") {
            "${it.key}=${it.value}"
        }
    ).joinToString("?")
}

/**
 * Each nested target is a data object created on first access. A NavTargetArgument child reads its
 * parent's route inside its own constructor arguments, so touching the child first also
 * initialises the parent.
 */
object UtradeNavTarget {

    /**
     * Home footer graph that opens on Main. Only the before-login resources are passed, so the
     * after-login tab text and icons default to the same values.
     */
    data object Home : TopFooterNavTarget(
        route = "home",
        startTarget = Main,
        titleRes = SR.strings.topleveldest_home.resourceId,
        selectedIconRes = SR.images.home_4_fill.drawableResId,
        unselectedIconRes = SR.images.home_4_line.drawableResId
    ) {
        /**
         * Query key shared by the WatchlistEdit and IqPortfolioEdit patterns, their navArguments
         * and their route builders. WatchlistEdit's route and getRoute spell id= by hand, so
         * renaming this constant does not reach those two strings.
         */
        const val WATCHLIST_PARAM_ID: String = "id"

        /**
         * Start destination of Home. It takes no arguments, so its deep link is the base URI
         * followed by home_main.
         */
        data object Main : ComposableNavTarget(
            route = "home_main",
        )

        /**
         * Edits one watchlist chosen by the id query key. When id is absent, the navArgument
         * default hands the screen an empty string.
         */
        data object WatchlistEdit :
            ComposableNavTarget(
                route = "home_watchlist_edit?id={id}",
                arguments = listOf(
                    navArgument(WATCHLIST_PARAM_ID) {
                        type = NavType.StringType
                        /**
                         * The argument is not declared nullable, so an empty string rather than
                         * null stands for no id.
                         */
                        defaultValue = ""
                    }
                )
            ) {
            
            // Preset for one watchlist: NavTargetArgument swaps {id} in WatchlistEdit.route for
            // the WatchlistA key, giving home_watchlist_edit?id= followed by that key.
            data object A: NavTargetArgument(
                WatchlistEdit.route,
                mapOf(WATCHLIST_PARAM_ID to UserWatchlistType.Watchlist.WatchlistA.key)
            )
            // Same substitution with the WatchlistUs key; the key is inserted as it is, without
            // urlEncode.
            data object Us: NavTargetArgument(
                WatchlistEdit.route,
                mapOf(WATCHLIST_PARAM_ID to UserWatchlistType.Watchlist.WatchlistUs.key)
            )
            // Same substitution with the WatchlistHk key.
            data object Hk: NavTargetArgument(
                WatchlistEdit.route,
                mapOf(WATCHLIST_PARAM_ID to UserWatchlistType.Watchlist.WatchlistHk.key)
            )
            
            // Writes the id straight after id= without encoding, which gives the same string a
            // NavTargetArgument would for that id. An empty id yields home_watchlist_edit?id= with
            // an empty value.
            fun getRoute(
                id: String
            ) = "home_watchlist_edit?id=$id"
        }

        /**
         * Pattern built by generateRoute, which gives home_iq_portfolio_edit?id={id}. It reuses
         * the watchlist id key and its empty default.
         */
        data object IqPortfolioEdit :
                ComposableNavTarget(
                    route = generateRoute(
                        listOf(WATCHLIST_PARAM_ID),
                        "home_iq_portfolio_edit"
                    ),
                    arguments = listOf(
                        navArgument(WATCHLIST_PARAM_ID) {
                            type = NavType.StringType
                            /**
                             * An empty string, not null, marks a missing id here as well.
                             */
                            defaultValue = ""
                        }
                    )
                ) {

            // Fills the same key through the map form of generateRoute, so id X gives
            // home_iq_portfolio_edit?id=X. The value is not encoded, and because id is non-null
            // the pair is always written.
            fun getRoute(
                id: String
            ) = generateRoute(
                mapOf(
                    WATCHLIST_PARAM_ID to id
                ),
                "home_iq_portfolio_edit"
            )
        }

    }

    /**
     * Trade footer graph that starts at Main. Its tab shows login text and icons before log-in and
     * trade text and icons after, because the footer resources differ from the plain ones.
     * STARTING_TARGET points at this graph.
     */
    data object Trade : TopFooterNavTarget(
        route = "trade",
        startTarget = Main,
        footerTitleRes = SR.strings.topleveldest_trade.resourceId,
        footerSelectedIconRes = SR.images.exchange_dollar_line.drawableResId,
        footerUnselectedIconRes = SR.images.exchange_dollar_line.drawableResId,
        titleRes = SR.strings.topleveldest_login.resourceId,
        selectedIconRes = SR.images.login_box_fill.drawableResId,
        unselectedIconRes = SR.images.login_box_line.drawableResId,
    ) {

        /**
         * Trade main screen pattern trade_main?tab={tab}&code={code}, whose deep link carries the
         * same two placeholders. tab picks the sub-tab and code defaults to an empty string.
         * MAIN_PARAM_TAB and MAIN_PARAM_CODE here resolve to Trade's constants declared further
         * down.
         */
        data object Main : ComposableNavTarget(
            route = generateRoute(listOf(MAIN_PARAM_TAB, MAIN_PARAM_CODE), "trade_main"),
            arguments = listOf(
                navArgument(MAIN_PARAM_TAB) {
                    type = NavType.StringType
                    /**
                     * Opening Trade.Main without a tab lands on the place_order tab.
                     */
                    defaultValue = "place_order"
                },
                navArgument(MAIN_PARAM_CODE) {
                    type = NavType.StringType
                    defaultValue = ""
                },
            ),
        ) {
            
            // Fills both placeholders, giving trade_main?tab=order_book&code=. Leaving code out of
            // the map would give the same string, since NavTargetArgument writes an empty value
            // for a missing key.
            data object OrderBook: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_TAB to "order_book", MAIN_PARAM_CODE to "")
            )

            // The only data class among these presets, so each instance carries its own code.
            // PlaceOrder("ABC") gives trade_main?tab=place_order&code=ABC, and PlaceOrder() gives
            // code= because null is mapped to an empty string before substitution. The code is
            // inserted without encoding.
            data class PlaceOrder(
                val code: String? = null
            ): NavTargetArgument(
                Main.route,
                mapOf(
                    MAIN_PARAM_TAB to "place_order",
                    MAIN_PARAM_CODE to (code ?: "")
                )
            )

            // Portfolio, CashOverview and TradeHistory follow OrderBook's shape: each names its
            // own tab value and clears code.
            data object Portfolio: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_TAB to "portfolio", MAIN_PARAM_CODE to "")
            )
            data object CashOverview: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_TAB to "cash_overview", MAIN_PARAM_CODE to "")
            )
            data object TradeHistory: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_TAB to "trade_history", MAIN_PARAM_CODE to "")
            )
        }

        /**
         * The pattern starts from ORDER_FIELD_ROUTE_BASE and lists thirteen keys as key={key}.
         * Each key has a nullable navArgument with a null default, so createRoute may leave out
         * any of them and the screen reads null for the missing ones.
         */
        data object OrderConfirmation :
                ComposableNavTarget(
                    route = "$ORDER_FIELD_ROUTE_BASE?" + listOf(
                        ORDER_FIELD_PARAM_ACCOUNT, ORDER_FIELD_PARAM_EXCHANGE, ORDER_FIELD_PARAM_CURRENCY,
                        ORDER_FIELD_PARAM_ORDER_TYPE, ORDER_FIELD_PARAM_BUY_SELL, ORDER_FIELD_PARAM_STOCK_CODE,
                        ORDER_FIELD_PARAM_STOCK_NAME, ORDER_FIELD_PARAM_ORDER_PRICE, ORDER_FIELD_PARAM_ORDER_QUANTITY,
                        ORDER_FIELD_PARAM_VALID_UNTIL, ORDER_FIELD_PARAM_CONDITION, ORDER_FIELD_PARAM_TRIGGER_PRICE,
                        ORDER_FIELD_PARAM_STOP_PRICE
                    ).joinToString("&") { "$it={$it}" },
                    arguments = listOf(
                        navArgument(ORDER_FIELD_PARAM_ACCOUNT) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_EXCHANGE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_CURRENCY) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_ORDER_TYPE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_BUY_SELL) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_STOCK_CODE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_STOCK_NAME) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_ORDER_PRICE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_ORDER_QUANTITY) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_VALID_UNTIL) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_CONDITION) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_TRIGGER_PRICE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_STOP_PRICE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                    )
                ) {

            // Builds a concrete route with keys in the same order as the pattern. listOfNotNull
            // drops each null field, present values pass through urlEncode, and the pairs are
            // joined with &. Passing only buySell and stockCode gives
            // trade_order_confirmation?buy_sell= and &stock_code=, each followed by its encoded
            // value.
            fun createRoute(
                account: String?,
                exchange: String?,
                currency: String?,
                orderType: String?,
                buySell: String?,
                stockCode: String?,
                stockName: String?,
                orderPrice: String?,
                orderQuantity: String?,
                validUntil: String?,
                condition: String?,
                triggerPrice: String?,
                stopPrice: String?,
            ): String {
                // The keys come from the same constants the pattern uses, so a renamed constant
                // changes both sides together.
                val queryParams = listOfNotNull(
                    account?.let { "$ORDER_FIELD_PARAM_ACCOUNT=${it.urlEncode()}" },
                    exchange?.let { "$ORDER_FIELD_PARAM_EXCHANGE=${it.urlEncode()}" },
                    currency?.let { "$ORDER_FIELD_PARAM_CURRENCY=${it.urlEncode()}" },
                    orderType?.let { "$ORDER_FIELD_PARAM_ORDER_TYPE=${it.urlEncode()}" },
                    buySell?.let { "$ORDER_FIELD_PARAM_BUY_SELL=${it.urlEncode()}" },
                    stockCode?.let { "$ORDER_FIELD_PARAM_STOCK_CODE=${it.urlEncode()}" },
                    stockName?.let { "$ORDER_FIELD_PARAM_STOCK_NAME=${it.urlEncode()}" },
                    orderPrice?.let { "$ORDER_FIELD_PARAM_ORDER_PRICE=${it.urlEncode()}" },
                    orderQuantity?.let { "$ORDER_FIELD_PARAM_ORDER_QUANTITY=${it.urlEncode()}" },
                    validUntil?.let { "$ORDER_FIELD_PARAM_VALID_UNTIL=${it.urlEncode()}" },
                    condition?.let { "$ORDER_FIELD_PARAM_CONDITION=${it.urlEncode()}" },
                    triggerPrice?.let { "$ORDER_FIELD_PARAM_TRIGGER_PRICE=${it.urlEncode()}" },
                    stopPrice?.let { "$ORDER_FIELD_PARAM_STOP_PRICE=${it.urlEncode()}" },
                )
                
                // The ? is always written, so an all-null call returns trade_order_confirmation?
                // with nothing after it.
                return "$ORDER_FIELD_ROUTE_BASE?${queryParams.joinToString("&")}"
            }
        }

        /**
         * Has its own base, so it opens the modification screen, not the confirmation. Its key
         * list adds refNumber, spread_type and board_lot, and leaves out trigger_price and
         * stop_price. Each listed key has a
         * nullable navArgument below with a null default, so any subset may be omitted.
         */
        data object OrderModification :
                ComposableNavTarget(
                    route = "$ORDER_MODIFICATION_ROUTE_BASE?" + listOf(
                        ORDER_FIELD_PARAM_ACCOUNT, ORDER_FIELD_PARAM_EXCHANGE,
                        ORDER_FIELD_PARAM_REF_NUM, ORDER_FIELD_PARAM_CURRENCY,
                        ORDER_FIELD_PARAM_ORDER_TYPE, ORDER_FIELD_PARAM_BUY_SELL,
                        ORDER_FIELD_PARAM_STOCK_CODE, ORDER_FIELD_PARAM_STOCK_NAME,
                        ORDER_FIELD_PARAM_ORDER_PRICE, ORDER_FIELD_PARAM_ORDER_QUANTITY,
                        ORDER_FIELD_PARAM_VALID_UNTIL, ORDER_FIELD_PARAM_CONDITION,
                        ORDER_FIELD_PARAM_SPREAD_TYPE, ORDER_FIELD_PARAM_BOARD_LOT
                    ).joinToString("&") { "$it={$it}" },
                    arguments = listOf(
                        navArgument(ORDER_FIELD_PARAM_ACCOUNT) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_EXCHANGE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_REF_NUM) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_CURRENCY) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_ORDER_TYPE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_BUY_SELL) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_STOCK_CODE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_STOCK_NAME) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_ORDER_PRICE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_ORDER_QUANTITY) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_VALID_UNTIL) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_CONDITION) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_SPREAD_TYPE) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                        navArgument(ORDER_FIELD_PARAM_BOARD_LOT) {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = null
                        },
                    )
                ) {

            fun createRoute(
                account: String?,
                exchange: String?,
                refNumber: String?,
                currency: String?,
                orderType: String?,
                buySell: String?,
                stockCode: String?,
                stockName: String?,
                orderPrice: String?,
                orderQuantity: String?,
                validUntil: String?,
                condition: String?,
                spreadType: String?,
                boardLot: String?,
            ): String {
                // Same rule as OrderConfirmation.createRoute: null fields are dropped and present
                // values go through urlEncode. For example, account "123" and refNumber "9" with
                // the rest null give "trade_order_modification?account=123&refNumber=9", where
                // urlEncode leaves those digits unchanged. The key order here follows the order of
                // the pattern list above.
                val queryParams = listOfNotNull(
                    account?.let { "$ORDER_FIELD_PARAM_ACCOUNT=${it.urlEncode()}" },
                    exchange?.let { "$ORDER_FIELD_PARAM_EXCHANGE=${it.urlEncode()}" },
                    refNumber?.let { "$ORDER_FIELD_PARAM_REF_NUM=${it.urlEncode()}" },
                    currency?.let { "$ORDER_FIELD_PARAM_CURRENCY=${it.urlEncode()}" },
                    orderType?.let { "$ORDER_FIELD_PARAM_ORDER_TYPE=${it.urlEncode()}" },
                    buySell?.let { "$ORDER_FIELD_PARAM_BUY_SELL=${it.urlEncode()}" },
                    stockCode?.let { "$ORDER_FIELD_PARAM_STOCK_CODE=${it.urlEncode()}" },
                    stockName?.let { "$ORDER_FIELD_PARAM_STOCK_NAME=${it.urlEncode()}" },
                    orderPrice?.let { "$ORDER_FIELD_PARAM_ORDER_PRICE=${it.urlEncode()}" },
                    orderQuantity?.let { "$ORDER_FIELD_PARAM_ORDER_QUANTITY=${it.urlEncode()}" },
                    validUntil?.let { "$ORDER_FIELD_PARAM_VALID_UNTIL=${it.urlEncode()}" },
                    condition?.let { "$ORDER_FIELD_PARAM_CONDITION=${it.urlEncode()}" },
                    spreadType?.let { "$ORDER_FIELD_PARAM_SPREAD_TYPE=${it.urlEncode()}" },
                    boardLot?.let { "$ORDER_FIELD_PARAM_BOARD_LOT=${it.urlEncode()}" },
                )

                return "$ORDER_MODIFICATION_ROUTE_BASE?${queryParams.joinToString("&")}"
            }
        }

        const val MAIN_PARAM_TAB: String = "tab"
        // to place order if necessary. default = ""
        const val MAIN_PARAM_CODE: String = "code"
        
        // for OrderConfirmation and OrderModification
        const val ORDER_FIELD_PARAM_ACCOUNT = "account"
        /**
         * Each key below serves both as a {placeholder} in a pattern and as the literal name
         * written by createRoute, so changing one string changes both sides.
         */
        const val ORDER_FIELD_PARAM_EXCHANGE = "exchange"
        const val ORDER_FIELD_PARAM_REF_NUM = "refNumber"
        const val ORDER_FIELD_PARAM_CURRENCY = "currency"
        const val ORDER_FIELD_PARAM_ORDER_TYPE = "order_type"
        const val ORDER_FIELD_PARAM_BUY_SELL = "buy_sell"
        const val ORDER_FIELD_PARAM_STOCK_CODE = "stock_code"
        const val ORDER_FIELD_PARAM_STOCK_NAME = "stock_name"
        const val ORDER_FIELD_PARAM_ORDER_PRICE = "order_price"
        const val ORDER_FIELD_PARAM_ORDER_QUANTITY = "order_quantity"
        const val ORDER_FIELD_PARAM_VALID_UNTIL = "valid_until"
        const val ORDER_FIELD_PARAM_CONDITION = "condition"
        const val ORDER_FIELD_PARAM_TRIGGER_PRICE = "trigger_price"
        const val ORDER_FIELD_PARAM_STOP_PRICE = "stop_price"
        
        const val ORDER_FIELD_PARAM_SPREAD_TYPE = "spread_type"
        const val ORDER_FIELD_PARAM_BOARD_LOT = "board_lot"

        /**
         * The path part of the OrderConfirmation pattern and of its createRoute result.
         */
        const val ORDER_FIELD_ROUTE_BASE: String = "trade_order_confirmation"

        /**
         * The path part of the OrderModification pattern and of its createRoute result.
         */
        const val ORDER_MODIFICATION_ROUTE_BASE: String = "trade_order_modification"
    }

    /**
     * Market footer graph that starts at Main. It holds container targets such as Top20, whose
     * nested Main carries the tab pattern. It also holds single-screen patterns such as Index and
     * Ipo, which keep their presets directly.
     */
    data object Market : TopFooterNavTarget(
        route = "market",
        startTarget = Main,
        titleRes = SR.strings.topleveldest_market.resourceId,
        selectedIconRes = SR.images.earth_fill.drawableResId,
        unselectedIconRes = SR.images.earth_line.drawableResId
    ) {

        /**
         * Market home pattern market_main?tab={tab} with default hk. MAIN_PARAM_TAB here resolves
         * to Market's own constant at the end of this object.
         */
        data object Main : ComposableNavTarget(
            route = "market_main?tab={tab}",
            arguments = listOf(
                navArgument(MAIN_PARAM_TAB) {
                    type = NavType.StringType
                    defaultValue = "hk"
                }
            )
        ) {

            // Each preset fills tab; for example, ShSzHk gives market_main?tab=shszhk.
            data object HK : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "hk"))
            data object ShSzHk : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "shszhk"))
            data object US : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "us"))
            data object Global : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "global"))
        }

        /**
         * Container route market_top_20 with no arguments; its nested Main holds the tab pattern.
         * Its own MAIN_PARAM_TAB shadows Market's inside this object, and both spell tab.
         */
        data object Top20 : ComposableNavTarget(
            route = "market_top_20"
        ) {
            const val MAIN_PARAM_TAB = "tab"

            data object Main : ComposableNavTarget(
                route = "market_top_20_main?tab={tab}",
                arguments = listOf(
                    navArgument(MAIN_PARAM_TAB) {
                        type = NavType.StringType
                        /**
                         * Top20 opens on the stock tab when no tab is given.
                         */
                        defaultValue = "stock"
                    }
                )
            ) {

                // Presets give routes such as market_top_20_main?tab=cbbc for Top20Cbbc.
                data object Top20Stock : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "stock"))
                data object Top20Cbbc : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "cbbc"))
                data object Top20Warrant : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "warrant"))
                data object Top20IntervalRanking : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "interval"))
            }
        }

        /**
         * Same layout as Top20 under market_us_top_20, with the tab defaulting to all.
         */
        data object UsTop20 : ComposableNavTarget(
            route = "market_us_top_20"
        ) {
            const val MAIN_PARAM_TAB = "tab"

            data object Main : ComposableNavTarget(
                route = "market_us_top_20_main?tab={tab}",
                arguments = listOf(
                    navArgument(MAIN_PARAM_TAB) {
                        type = NavType.StringType
                        defaultValue = "all"
                    }
                )
            ) {

                // Each preset names one tab value; for example, UsTop20Nyse gives
                // market_us_top_20_main?tab=nyse.
                data object UsTop20All : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "all"))
                data object UsTop20Nasdaq : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "nasdaq"))
                data object UsTop20Nyse : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "nyse"))
                data object UsTop20Nysc : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "nysc"))
                data object UsTop20Arca : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "arca"))
            }
        }

        /**
         * Container for turnover screens. Its Main defaults to capital_flow, and the three presets
         * select capital_flow, turnover or short_sell.
         */
        data object TurnoverAnalysis : ComposableNavTarget(
            route = "market_turnover"
        ) {
            const val MAIN_PARAM_TAB = "tab"

            data object Main : ComposableNavTarget(
                route = "market_turnover_main?tab={tab}",
                arguments = listOf(
                    navArgument(MAIN_PARAM_TAB) {
                        type = NavType.StringType
                        defaultValue = "capital_flow"
                    }
                )
            ) {

                data object TurnoverCapitalFlow : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "capital_flow"))
                data object Turnover : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "turnover"))
                data object TurnoverShortSell : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "short_sell"))
            }
        }

        /**
         * Groups an industry list, whose tab is up or down, with a detail screen keyed by industry
         * code and an optional sort order. The detail keys are constants separate from the list's
         * tab key.
         */
        data object Industry : ComposableNavTarget(
            route = "market_industry"
        ) {
            const val MAIN_PARAM_TAB = "tab"
            const val MAIN_PARAM_INDUSTRY_CODE = "code"

            /**
             * Path part shared by Detail's pattern and Detail.getRoute, so the two stay in step.
             */
            const val DETAIL_ROUTE_BASE: String = "market_industry_detail"
            const val DETAIL_PARAM_CODE = "code"
            const val DETAIL_PARAM_ORDER = "order"

            data object Main : ComposableNavTarget(
                route = "market_industry_main?tab={tab}",
                arguments = listOf(
                    navArgument(MAIN_PARAM_TAB) {
                        type = NavType.StringType
                        /**
                         * The list opens on the up tab unless a tab is given.
                         */
                        defaultValue = "up"
                    }
                )
            ) {

                data object IndustryUp : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "up"))
                data object IndustryDown : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "down"))
            }

            /**
             * Pattern market_industry_detail?code={code}&order={order}. code is a non-nullable
             * string defaulting to empty, while order is nullable with a null default, so a route
             * without order hands the screen null.
             */
            data object Detail : ComposableNavTarget(
                route = "$DETAIL_ROUTE_BASE?" + listOf(
                    DETAIL_PARAM_CODE,
                    DETAIL_PARAM_ORDER
                ).joinToString("&") { "$it={$it}" },
                arguments = listOf(
                    navArgument(DETAIL_PARAM_CODE) {
                        type = NavType.StringType
                        defaultValue = ""
                    },
                    navArgument(DETAIL_PARAM_ORDER) {
                        type = NavType.StringType
                        nullable = true
                        defaultValue = null
                    }
                )
            ) {
                // Always writes code, even when industryCode is empty, and adds order only when
                // one is given, using the order's key. Both values pass through urlEncode. With a
                // null order the result is market_industry_detail?code= followed by the encoded
                // code.
                fun getRoute(
                    industryCode: String,
                    order: MarketIndustryDetailScreenSortingOrder?,
                ): String {
                    val queryParams = listOfNotNull(
                        "$DETAIL_PARAM_CODE=${industryCode.urlEncode()}",
                        order?.let { "$DETAIL_PARAM_ORDER=${it.key.urlEncode()}" },
                    )

                    return "$DETAIL_ROUTE_BASE?${queryParams.joinToString("&")}"
                }
            }
        }

        /**
         * Mirrors Industry under market_us_industry routes. Its constants use the same key names
         * but a different detail base, so the two detail screens have distinct routes.
         */
        data object UsIndustry : ComposableNavTarget(
            route = "market_us_industry"
        ) {
            const val MAIN_PARAM_TAB = "tab"
            const val MAIN_PARAM_INDUSTRY_CODE = "code"

            const val DETAIL_ROUTE_BASE: String = "market_us_industry_detail"
            const val DETAIL_PARAM_CODE = "code"
            const val DETAIL_PARAM_ORDER = "order"

            data object Main : ComposableNavTarget(
                route = "market_us_industry_main?tab={tab}",
                arguments = listOf(
                    navArgument(MAIN_PARAM_TAB) {
                        type = NavType.StringType
                        defaultValue = "up"
                    }
                )
            ) {

                data object IndustryUp : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "up"))
                data object IndustryDown : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "down"))
            }

            data object Detail : ComposableNavTarget(
                route = "$DETAIL_ROUTE_BASE?" + listOf(
                    DETAIL_PARAM_CODE,
                    DETAIL_PARAM_ORDER
                ).joinToString("&") { "$it={$it}" },
                arguments = listOf(
                    navArgument(DETAIL_PARAM_CODE) {
                        type = NavType.StringType
                        defaultValue = ""
                    },
                    navArgument(DETAIL_PARAM_ORDER) {
                        type = NavType.StringType
                        nullable = true
                        defaultValue = null
                    }
                )
            ) {
                // Same assembly as Industry.Detail.getRoute, but prefixed with
                // market_us_industry_detail.
                fun getRoute(
                    industryCode: String,
                    order: MarketIndustryDetailScreenSortingOrder?,
                ): String {
                    val queryParams = listOfNotNull(
                        "$DETAIL_PARAM_CODE=${industryCode.urlEncode()}",
                        order?.let { "$DETAIL_PARAM_ORDER=${it.key.urlEncode()}" },
                    )

                    return "$DETAIL_ROUTE_BASE?${queryParams.joinToString("&")}"
                }
            }
        }

        /**
         * Container for sector screens. Main defaults to hot, and each preset names one sector
         * tab; for example, SectorREIT gives market_sector_main?tab=reit.
         */
        data object Sector : ComposableNavTarget(
            route = "market_sector"
        ) {
            const val MAIN_PARAM_TAB = "tab"

            data object Main : ComposableNavTarget(
                route = "market_sector_main?tab={tab}",
                arguments = listOf(
                    navArgument(MAIN_PARAM_TAB) {
                        type = NavType.StringType
                        defaultValue = "hot"
                    }
                )
            ) {
                
                data object SectorHot : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "hot"))
                data object SectorDTDC : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "dtdc"))
                data object SectorDCM : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "dcm"))
                data object SectorADR : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "adr"))
                data object SectorREIT : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "reit"))
                data object SectorLIP : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "lip"))
                data object SectorETF : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "etf"))
            }
        }
        
        /**
         * Container whose Main defaults to the list tab; WarrCbbcOut selects out instead.
         */
        data object WarrantCbbc : ComposableNavTarget(
            route = "market_warrcbbc"
        ) {
            const val MAIN_PARAM_TAB = "tab"

            data object Main : ComposableNavTarget(
                route = "market_warrcbbc_main?tab={tab}",
                arguments = listOf(
                    navArgument(MAIN_PARAM_TAB) {
                        type = NavType.StringType
                        defaultValue = "list"
                    }
                )
            ){

                data object WarrCbbcList : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "list"))
                data object WarrCbbcOut : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "out"))
            }
        }

        /**
         * Unlike the containers above, Index carries its own tab pattern, market_index?tab={tab},
         * with default local, and its presets refer to Index.route directly.
         */
        data object Index : ComposableNavTarget(
            route = "market_index?tab={tab}",
            arguments = listOf(
                navArgument(MAIN_PARAM_TAB) {
                    type = NavType.StringType
                    defaultValue = "local"
                }
            )
        ) {

            data object LocalIndex : NavTargetArgument(Index.route, mapOf(MAIN_PARAM_TAB to "local"))
            data object ChinaIndex : NavTargetArgument(Index.route, mapOf(MAIN_PARAM_TAB to "china"))
        }

        /**
         * Pattern market_index_constituent?tab={tab} with default blue_chips. It is keyed by
         * INDEX_CONSTITUENT_HK_PARAM_TAB, which also spells tab.
         */
        data object IndexConstituentHk : ComposableNavTarget(
            route = "market_index_constituent?tab={tab}",
            arguments = listOf(
                navArgument(INDEX_CONSTITUENT_HK_PARAM_TAB) {
                    type = NavType.StringType
                    defaultValue = "blue_chips"
                }
            )
        ) {

            // BLUE_CHIPS gives market_index_constituent?tab=blue_chips, the same screen the
            // default opens.
            data object BLUE_CHIPS: NavTargetArgument(
                IndexConstituentHk.route,
                mapOf(INDEX_CONSTITUENT_HK_PARAM_TAB to "blue_chips")
            )
            data object RED_CHIPS: NavTargetArgument(
                IndexConstituentHk.route,
                mapOf(INDEX_CONSTITUENT_HK_PARAM_TAB to "red_chips")
            )
            data object CEI: NavTargetArgument(
                IndexConstituentHk.route,
                mapOf(INDEX_CONSTITUENT_HK_PARAM_TAB to "cei")
            )
            data object TEH: NavTargetArgument(
                IndexConstituentHk.route,
                mapOf(INDEX_CONSTITUENT_HK_PARAM_TAB to "teh")
            )
        }

        /**
         * IPO list pattern with default listing; Upcoming gives market_ipo?tab=upcoming.
         */
        data object Ipo : ComposableNavTarget(
            route = "market_ipo?tab={tab}",
            arguments = listOf(
                navArgument(IPO_PARAM_TAB) {
                    type = NavType.StringType
                    defaultValue = "listing"
                }
            )
        ) {

            data object Listing : NavTargetArgument(Ipo.route, mapOf(IPO_PARAM_TAB to "listing"))
            data object Upcoming : NavTargetArgument(Ipo.route, mapOf(IPO_PARAM_TAB to "upcoming"))
            data object Listed : NavTargetArgument(Ipo.route, mapOf(IPO_PARAM_TAB to "listed"))
        }

        /**
         * Pattern with two nullable keys, code and name, each defaulting to null. The names
         * written by hand in this pattern must equal IPO_LISTING_DETAILS_PARAM_CODE and
         * IPO_LISTING_DETAILS_PARAM_NAME, which the navArguments and createRoute use.
         */
        data object IpoListingDetails : ComposableNavTarget(
            route = "market_ipo_listing_details?code={code}&name={name}",
            arguments = listOf(
                navArgument(IPO_LISTING_DETAILS_PARAM_CODE) {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                },
                navArgument(IPO_LISTING_DETAILS_PARAM_NAME) {
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            )
        ) {

            // Drops a null code or name and encodes the rest. Both null give
            // market_ipo_listing_details? and the screen sees two nulls. A name alone gives
            // market_ipo_listing_details?name= followed by the encoded name.
            fun createRoute(code: String?, name: String?): String {
                val queryParams = listOfNotNull(
                    code?.let { "$IPO_LISTING_DETAILS_PARAM_CODE=${it.urlEncode()}" },
                    name?.let { "$IPO_LISTING_DETAILS_PARAM_NAME=${it.urlEncode()}" },
                )

                return "$IPO_LISTING_DETAILS_ROUTE_BASE?${queryParams.joinToString("&")}"
            }
        }

        /**
         * Container whose Main pattern market_a_top_20_main?tab={tab} defaults to sh; ATop20Sz
         * selects sz.
         */
        data object ATop20: ComposableNavTarget(
            route = "market_a_top_20"
        ) {
            const val MAIN_PARAM_TAB: String = "tab"

            data object Main: ComposableNavTarget(
                route = "market_a_top_20_main?tab={tab}",
                arguments = listOf(
                    navArgument(MAIN_PARAM_TAB) {
                        type = NavType.StringType
                        defaultValue = "sh"
                    }
                )
            ) {
                
                data object ATop20Sh: NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "sh"))
                data object ATop20Sz: NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "sz"))
            }
        }

        /**
         * Single-screen pattern market_dividend?tab={tab} with default latest; Stock gives
         * market_dividend?tab=stock.
         */
        data object Dividend: ComposableNavTarget(
            route = "market_dividend?tab={tab}",
            arguments = listOf(
                navArgument(DIVIDEND_PARAM_TAB) {
                    type = NavType.StringType
                    defaultValue = "latest"
                }
            )
        ) {

            data object Latest : NavTargetArgument(Dividend.route, mapOf(DIVIDEND_PARAM_TAB to "latest"))
            data object Stock : NavTargetArgument(Dividend.route, mapOf(DIVIDEND_PARAM_TAB to "stock"))
        }

        /**
         * Tab key used by Market.Main and Index. Nested containers that declare their own
         * MAIN_PARAM_TAB use theirs instead, with the same spelling.
         */
        const val MAIN_PARAM_TAB: String = "tab"
        const val MAIN_PARAM_MARKET: String = "market"
        /**
         * The IPO, index-constituent and dividend tab keys each pair with a pattern that spells
         * tab by hand, so renaming one of these constants also means editing that pattern.
         */
        const val IPO_PARAM_TAB: String = "tab"
        
        /**
         * Path part that IpoListingDetails.createRoute writes; the pattern spells the same text by
         * hand.
         */
        const val IPO_LISTING_DETAILS_ROUTE_BASE: String = "market_ipo_listing_details"
        const val IPO_LISTING_DETAILS_PARAM_CODE: String = "code"
        const val IPO_LISTING_DETAILS_PARAM_NAME: String = "name"
        
        const val INDEX_CONSTITUENT_HK_PARAM_TAB: String = "tab"
        const val DIVIDEND_PARAM_TAB: String = "tab"
    }

    /**
     * Research footer graph. Its Main pattern research_main?tab={tab} comes from generateRoute and
     * defaults to hk_ashare, with presets for hk_ashare, us, others and video.
     */
    data object Research : TopFooterNavTarget(
        route = "research",
        startTarget = Main,
        titleRes = SR.strings.topleveldest_research.resourceId,
        selectedIconRes = SR.images.compass_fill.drawableResId,
        unselectedIconRes = SR.images.compass_line.drawableResId
    ) {

        data object Main : ComposableNavTarget(
            route = generateRoute(listOf(MAIN_PARAM_TAB), "research_main"),
            arguments = listOf(
                navArgument(MAIN_PARAM_TAB) {
                    type = NavType.StringType
                    defaultValue = "hk_ashare"
                }
            )
        ) {
            
            // HKAshare gives research_main?tab=hk_ashare, the same screen the default opens.
            data object HKAshare: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_TAB to "hk_ashare")
            )
            data object US: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_TAB to "us")
            )
            data object Others: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_TAB to "others")
            )
            data object Video: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_TAB to "video")
            )
        }

        /**
         * Main and its presets refer to this constant though it is declared after them. As a const
         * in an object its value is fixed at compile time, so declaration order does not matter;
         * the same holds for the other trailing constants.
         */
        const val MAIN_PARAM_TAB: String = "tab"
    }

    /**
     * Top-level graph that extends TopNavTarget directly, so it is not a MainFooterItem. It starts
     * on Main, whose tab defaults to subscription.
     */
    data object Eipo : TopNavTarget(
        route = "eipo",
        startTarget = Main,
    ) {
        const val MAIN_PARAM_TAB: String = "tab"

        /**
         * generateRoute gives eipo_main?tab={tab}; History selects the history tab.
         */
        data object Main: ComposableNavTarget(
            route = generateRoute(
                listOf(MAIN_PARAM_TAB),
                "eipo_main"
            ),
            arguments = listOf(
                navArgument(MAIN_PARAM_TAB) {
                    type = NavType.StringType
                    defaultValue = "subscription"
                }
            )
        ) {

            data object Subscription: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_TAB to "subscription")
            )
            data object History: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_TAB to "history")
            )
        }

        /**
         * Destination with no arguments, so its route eipo_details is also the tail of its deep
         * link.
         */
        data object EipoDetails: ComposableNavTarget(
            route = "eipo_details"
        )

        /**
         * Container route subscription_detail holding Main and Input. Its text equals the path
         * part of Main's pattern.
         */
        data object SubscriptionDetail: ComposableNavTarget(
            route = "subscription_detail",
        ) {
            const val MAIN_PARAM_CODE: String = "code"

            /**
             * Pattern subscription_detail?code={code}, with code defaulting to empty.
             */
            data object Main: ComposableNavTarget(
                route = generateRoute(listOf(MAIN_PARAM_CODE), "subscription_detail"),
                arguments = listOf(
                    navArgument(MAIN_PARAM_CODE) {
                        type = NavType.StringType
                        defaultValue = ""
                    },
                ),
            ) {

                // Uses the container's route as the base, which equals Main's path, so code ABC
                // gives subscription_detail?code=ABC. A null code is dropped, giving
                // subscription_detail? and leaving the empty default to apply.
                fun getRoute(code: String?): String = generateRoute(
                    paramsMap = mapOf(MAIN_PARAM_CODE to code),
                    baseDestination = SubscriptionDetail.route
                )
            }

            /**
             * Separate pattern subscription_detail_input?code={code}, written by hand rather than
             * through generateRoute.
             */
            data object Input: ComposableNavTarget(
                route = "subscription_detail_input?code={code}",
                arguments = listOf(
                    navArgument(MAIN_PARAM_CODE) {
                        type = NavType.StringType
                        defaultValue = ""
                    },
                ),
            ) {

                // Turns a null code into an empty value instead of dropping it, so getRoute(null)
                // gives subscription_detail_input?code=. The code is not encoded.
                fun getRoute(code: String?) = "subscription_detail_input?code=${code ?: ""}"
            }

        }
    }

    /**
     * Graph news whose Main pattern is
     * news?newsId={newsId}&newsList={newsList}&fromPush={fromPush}. Its path text equals the graph
     * route, and getRoute relies on that by using route as its base.
     */
    data object News : TopNavTarget(
        route = "news",
        startTarget = Main,
    ) {
        data object Main: ComposableNavTarget(
            route = generateRoute(
                listOf(
                    MAIN_PARAM_NEWS_ID,
                    MAIN_PARAM_NEWS_LIST,
                    MAIN_PARAM_FROM_PUSH
                ),
                "news"
            ),
            arguments = listOf(
                navArgument(MAIN_PARAM_NEWS_ID) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(MAIN_PARAM_NEWS_LIST) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(MAIN_PARAM_FROM_PUSH) {
                    type = NavType.BoolType
                    // fromPush is a Boolean argument, so a route that leaves it out reads true.
                    defaultValue = true
                }
            )
        ) {
        }

        /**
         * All three values are non-null, so every key is written, and the Boolean is written by
         * toString. getRoute("n1", "", false) gives news?newsId=n1&newsList=&fromPush=false, with
         * newsList present but empty. Values are not encoded.
         */
        fun getRoute(newsId: String, newsList: String, fromPush: Boolean): String {
            return generateRoute(
                paramsMap = mapOf(
                    MAIN_PARAM_NEWS_ID to newsId,
                    MAIN_PARAM_NEWS_LIST to newsList,
                    MAIN_PARAM_FROM_PUSH to fromPush
                ),
                baseDestination = route
            )
        }

        const val MAIN_PARAM_NEWS_ID: String = "newsId"
        const val MAIN_PARAM_NEWS_LIST: String = "newsList"
        const val MAIN_PARAM_FROM_PUSH: String = "fromPush"
    }

    /**
     * Destination without arguments that sits directly under UtradeNavTarget rather than inside a
     * graph object.
     */
    data object StockScreener : ComposableNavTarget(
        route = "stock_screener"
    )

    /**
     * Container route notification_centre. Main's pattern notification_centre?tab={tab} starts
     * with the same text and defaults to important_notice.
     */
    data object NotificationCentre: ComposableNavTarget(
        route = "notification_centre"
    ) {
        const val MAIN_PARAM_TAB = "tab"

        data object Main: ComposableNavTarget(
            route = "notification_centre?tab={tab}",
            arguments = listOf(
                navArgument(MAIN_PARAM_TAB) {
                    type = NavType.StringType
                    defaultValue = "important_notice"
                }
            )
        ) {

            // PriceAlert gives notification_centre?tab=price_alert.
            data object PriceAlert : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "price_alert"))
            data object MarketNews : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "market_news"))
            data object ImportantNotice : NavTargetArgument(Main.route, mapOf(MAIN_PARAM_TAB to "important_notice"))
        }
    }

    /**
     * Graph login whose only destination is Start, login_start, which takes no arguments.
     */
    data object Login : TopNavTarget(
        route = "login",
        startTarget = Start
    ) {

        data object Start : ComposableNavTarget(
            route = "login_start"
        )
    }

    data object WebView : TopNavTarget(
        route = "web",
        startTarget = Main
    ) {
        /**
         * Pattern web?landing={landing}, with landing defaulting to an empty string.
         */
        data object Main: ComposableNavTarget(
            route = generateRoute(
                listOf(MAIN_PARAM_LANDING),
                "web"
            ),
            arguments = listOf(
                navArgument(MAIN_PARAM_LANDING) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        ) {
        }

        /**
         * Uses the graph route web as the base, which equals Main's path, so getRoute("p") gives
         * web?landing=p. The page is always written and is not encoded.
         */
        fun getRoute(page: String): String {
            return generateRoute(
                paramsMap = mapOf(MAIN_PARAM_LANDING to page),
                baseDestination = route
            )
        }

        const val MAIN_PARAM_LANDING: String = "landing"
    }
    
    /**
     * Chart graph whose Main pattern chart?code={code} shares its path text with the graph route,
     * which getRoute uses as its base.
     */
    data object FullScreenChart : TopNavTarget(
        route = "chart",
        startTarget = Main
    ) {
        
        /**
         * A null code is dropped, giving chart? so the empty default applies; code ABC gives
         * chart?code=ABC.
         */
        fun getRoute(code: String?): String {
            return generateRoute(
                paramsMap = mapOf(MAIN_PARAM_CODE to code),
                baseDestination = route
            )
        }
        
        data object Main : ComposableNavTarget(
            route = generateRoute(
                listOf(MAIN_PARAM_CODE),
                "chart"
            ),
            arguments = listOf(
                navArgument(MAIN_PARAM_CODE) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        )

        const val MAIN_PARAM_CODE: String = "code"
    }

    /**
     * Quote graph whose Main pattern is quote?code={code}, with code defaulting to empty.
     */
    data object Quote: TopNavTarget(
        route = "quote",
        startTarget = Main
    ) {

        data object Main: ComposableNavTarget(
            route = generateRoute(
                listOf(MAIN_PARAM_CODE),
                "quote"
            ),
            arguments = listOf(
                navArgument(MAIN_PARAM_CODE) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        )

        /**
         * code is non-nullable, so the pair is always written: getRoute("ABC") gives
         * quote?code=ABC, unencoded.
         */
        fun getRoute(code: String): String {
            return generateRoute(
                paramsMap = mapOf(MAIN_PARAM_CODE to code),
                baseDestination = route
            )
        }

        const val MAIN_PARAM_CODE: String = "code"
    }

    /**
     * Search graph. Main takes landToQuote, a Boolean defaulting to true, plus market and
     * searchMode strings defaulting to empty.
     */
    data object Search : TopNavTarget(
        route = "search",
        startTarget = Main
    ) {
        
        data object Main: ComposableNavTarget(
            route = generateRoute(
                listOf(
                    MAIN_PARAM_LAND_TO_QUOTE,
                    MAIN_PARAM_MARKET,
                    MAIN_PARAM_SEARCH_MODE,
                ),
                "search"
            ),
            arguments = listOf(
                navArgument(MAIN_PARAM_LAND_TO_QUOTE) {
                    type = NavType.BoolType
                    defaultValue = true
                },
                navArgument(MAIN_PARAM_MARKET) {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument(MAIN_PARAM_SEARCH_MODE) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            ),
        ) {

            // The presets fill only market, so NavTargetArgument writes the other two placeholders
            // as empty: Hk gives search?landToQuote=&market=hk&searchMode=.
            data object Hk : NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_MARKET to "hk")
            )

            data object A : NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_MARKET to "a")
            )

            data object Us: NavTargetArgument(
                Main.route,
                mapOf(MAIN_PARAM_MARKET to "us")
            )
        }

        /**
         * Writes all three keys in pattern order, with the Boolean written by toString.
         * getRoute(false, "us", "") gives search?landToQuote=false&market=us&searchMode=.
         */
        fun getRoute(isLandToQuote: Boolean, market: String, searchMode: String): String {
            return generateRoute(
                paramsMap = mapOf(
                    MAIN_PARAM_LAND_TO_QUOTE to isLandToQuote,
                    MAIN_PARAM_MARKET to market,
                    MAIN_PARAM_SEARCH_MODE to searchMode,
                ),
                baseDestination = route
            )
        }

        /**
         * Search uses its own MAIN_PARAM_MARKET. Market.MAIN_PARAM_MARKET has the same text but is
         * not the one used here.
         */
        const val MAIN_PARAM_LAND_TO_QUOTE: String = "landToQuote"
        const val MAIN_PARAM_MARKET: String = "market"
        const val MAIN_PARAM_SEARCH_MODE: String = "searchMode"
    }

    /**
     * Menu graph that starts at menu_main. It also holds contact, settings and fund containers
     * whose children are plain routes or page presets.
     */
    data object Menu : TopNavTarget(
        route = "menu",
        startTarget = Main
    ) {
        data object Main : ComposableNavTarget(route = "menu_main")
        /**
         * Container route contact_us whose child Main uses contact_us_page.
         */
        data object ContactUs : ComposableNavTarget(route = "contact_us") {

            data object Main : ComposableNavTarget(route = "contact_us_page")
        }

        /**
         * Settings container. Main is the argument-free settings screen, and Page is a single
         * pattern menu_setting_page?page={page} whose presets each pick one page.
         */
        data object Setting : ComposableNavTarget(
            route = "menu_setting"
        ) {
            const val MAIN_PARAM_PAGE: String = "page"

            data object Main: ComposableNavTarget(
                route = "menu_setting_main"
            )

            data object Page: ComposableNavTarget(
                route = "menu_setting_page?page={page}",
                arguments = listOf(
                    navArgument(MAIN_PARAM_PAGE) {
                        type = NavType.StringType
                        defaultValue = ""
                    }
                )
            ) {

                // AccessRight gives menu_setting_page?page=access_right. A route without page
                // reads the empty default.
                data object AccessRight: NavTargetArgument(
                    Page.route,
                    mapOf(MAIN_PARAM_PAGE to "access_right")
                )
                data object ChangeUserPassword: NavTargetArgument(
                    Page.route,
                    mapOf(MAIN_PARAM_PAGE to "change_password")
                )
                data object ChangeUsername: NavTargetArgument(
                    Page.route,
                    mapOf(MAIN_PARAM_PAGE to "change_username")
                )
                data object Disclaimer: NavTargetArgument(
                    Page.route,
                    mapOf(MAIN_PARAM_PAGE to "disclaimer")
                )
                data object Notification: NavTargetArgument(
                    Page.route,
                    mapOf(MAIN_PARAM_PAGE to "notification")
                )
                data object PriceUpDown: NavTargetArgument(
                    Page.route,
                    mapOf(MAIN_PARAM_PAGE to "price_up_down")
                )
            }
        }

        /**
         * Plain data object that is not a nav target; it only groups the deposit, withdrawal and
         * transaction history destinations under one name.
         */
        data object Fund {
            /**
             * Container route menu_deposit with four child destinations, none of which take
             * arguments.
             */
            data object Deposit: ComposableNavTarget(
                route = "menu_deposit"
            ) {
                data object Main: ComposableNavTarget(
                    route = "menu_deposit_main"
                )
                data object Other: ComposableNavTarget(
                    route = "menu_deposit_other"
                ) {
                }
                data object Registration: ComposableNavTarget(
                    route = "menu_deposit_registration"
                ) {
                }
                data object CashIn: ComposableNavTarget(
                    route = "menu_deposit_cashin"
                ) {
                }
            }
            /**
             * Withdrawal and TransactionHistory are single destinations without arguments.
             */
            data object Withdrawal: ComposableNavTarget(
                route = "menu_withdrawal"
            )
            data object TransactionHistory: ComposableNavTarget(
                route = "menu_transaction_history"
            )
        }
    }

    /**
     * Graph external_web whose Main pattern is external_web?url={url}, with an empty default.
     */
    data object ExternalWebView: TopNavTarget(
        route = "external_web",
        startTarget = Main
    ) {
        data object Main: ComposableNavTarget(
            route = generateRoute(
                listOf(
                    MAIN_PARAM_URL
                ),
                "external_web"
            ),
            arguments = listOf(
                navArgument(MAIN_PARAM_URL) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        ) {
        }

        /**
         * The url goes through urlEncode before it enters the map, and generateRoute then writes
         * it after url= as it is. The other map-based getRoute helpers here pass their values
         * unencoded.
         */
        fun getRoute(url: String): String {
            return generateRoute(
                paramsMap = mapOf(
                    MAIN_PARAM_URL to url.urlEncode()
                ),
                baseDestination = route
            )
        }

        const val MAIN_PARAM_URL: String = "url"
    }

    /**
     * Same shape as ExternalWebView under pdf_viewer: the pattern is pdf_viewer?url={url}, and
     * getRoute encodes the url before generateRoute.
     */
    data object PdfViewer: TopNavTarget(
        route = "pdf_viewer",
        startTarget = Main
    ) {
        data object Main: ComposableNavTarget(
            route = generateRoute(
                listOf(
                    MAIN_PARAM_URL
                ),
                "pdf_viewer"
            ),
            arguments = listOf(
                navArgument(MAIN_PARAM_URL) {
                    type = NavType.StringType
                    defaultValue = ""
                }
            )
        ) {
        }

        fun getRoute(url: String): String {
            return generateRoute(
                paramsMap = mapOf(
                    MAIN_PARAM_URL to url.urlEncode()
                ),
                baseDestination = route
            )
        }

        const val MAIN_PARAM_URL: String = "url"
    }

    /**
     * ImportantNotice, Disclaimer and ChartSetting are argument-free destinations directly under
     * UtradeNavTarget. This Disclaimer is a different object from Menu.Setting.Page.Disclaimer,
     * which is a page preset.
     */
    data object ImportantNotice: ComposableNavTarget(
        route = "notice"
    )

    data object Disclaimer: ComposableNavTarget(
        route = "disclaimer"
    )

    data object ChartSetting: ComposableNavTarget(
        route = "chart_setting"
    )

    /**
     * The first graph opened is Trade. Its start target is Trade.Main, so the first screen is the
     * place_order tab unless a tab is given.
     */
    val STARTING_TARGET: GraphNavTarget = Trade
}
