/*
 * Builds a fixed tree of singleton objects, each leaf binding one string resource from SR.strings
 * to one of several remark base classes. Callers reach a remark by its full path, such as
 * Market.Inner.TopMovers.Us.DLSS, picking the branch by screen and market and the leaf by data
 * mode. No state is created or shared at run time, and each leaf is initialised once, on first
 * access, with its constructor argument. The base class chosen differs even between sibling
 * leaves, so code that formats a remark must handle every base type it may receive.
 */
package com.talrotia.app.utrade.shared.resource

object QuotationAccessRightRemark {
    object Quote {
        object Hk {
            object Overview {
                /**
                 * Overview keeps RTSS, DLSS and Streaming as separate leaves. All three use the
                 * NoArgs base, so picking a Hong Kong overview remark by data mode needs no extra
                 * values.
                 */
                data object RTSS: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_quote_overview_rt)
                data object DLSS: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_quote_overview_dl)
                /**
                 * Streaming shares quote_remark_hk_quote with Framing below. The two are still
                 * distinct objects, so a when on the remark tells them apart even though the text
                 * bound is the same.
                 */
                data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_quote)
            }

            object CapitalFlow {
                object TransChart {
                    data object RTSS: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_quote_trans_chart_rt)
                    data object DLSS: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_quote_trans_chart_dl)
                }

                object Turnover {
                    /**
                     * Turnover's DLSS takes the timestamp base while its Streaming sibling takes
                     * none. The top-level CapitalFlow branches further down reuse these same two
                     * resources.
                     */
                    data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_turnover_dl)
                    data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_turnover_ss)
                }
            }

            data object Framing: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_quote)
        }

        object Us {
            object Overview {
                /**
                 * US overview leaves use a market-status base in both modes, and DLSS adds a
                 * timestamp to it. This makes them the widest argument shape in this branch.
                 */
                data object DLSS: QuoteRemarkResourceWithTimestampAndMarketStatus(SR.strings.quote_remark_us_quote_overview_dl)
                data object Streaming: QuoteRemarkResourceWithMarketStatus(SR.strings.quote_remark_us_quote_overview_ss)
            }
        }

        /**
         * AShare is a plain object rather than a data object, so its toString is the default class
         * name with a hash, not the short name the data objects print. The same holds for other
         * plain leaves such as General.Hk and StockScreener.RTSS.
         */
        object AShare: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_a_quote)
    }

    object Market {
        object Inner {
            object ShHkConnect {
                data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_shhk_connect_ss)
                data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_shhk_connect_dl)
            }

            object SzHkConnect {
                data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_szhk_connect_ss)
                data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_szhk_connect_dl)
            }

            object Ipo {
                data object Listing: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_ipo_ss)
                /**
                 * Listing and Listed point to the same resource, which Outer.Ipo.Hk.Streaming also
                 * uses, so editing quote_remark_hk_ipo_ss changes the text of all three.
                 */
                data object Listed: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_ipo_ss)
                data object UpComing: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_ipo_upcoming)
            }

            object TopMovers {
                object Hk {
                    data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_top20_dl)
                    /**
                     * Here RTSS takes the timestamp base like DLSS, unlike Quote.Hk.Overview.RTSS,
                     * which uses NoArgs.
                     */
                    data object RTSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_top20_rt)
                    data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_top20_ss)
                }

                object Us {
                    data object DLSS: QuoteRemarkResourceWithTimestampAndMarketStatus(SR.strings.quote_remark_us_top20_dl)
                    /**
                     * This Streaming leaf reuses the US overview streaming resource. The US
                     * Streaming leaves of IndexConstituent, Industry and Sector do the same, so
                     * four market lists and the overview show one text.
                     */
                    data object Streaming: QuoteRemarkResourceWithMarketStatus(SR.strings.quote_remark_us_quote_overview_ss)
                }
            }

            object IndexConstituent {
                object Hk {
                    data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_indexconstituent_dl)
                    data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_indexconstituent_ss)
                }

                object Us {
                    data object DLSS: QuoteRemarkResourceWithTimestampAndMarketStatus(SR.strings.quote_remark_us_indexconstituent_dl)
                    data object Streaming: QuoteRemarkResourceWithMarketStatus(SR.strings.quote_remark_us_quote_overview_ss)
                }
            }

            object Industry {
                data object AShare: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_a_industry)

                object Us {
                    data object DLSS: QuoteRemarkResourceWithTimestampAndMarketStatus(SR.strings.quote_remark_us_industry_dl)
                    data object Streaming: QuoteRemarkResourceWithMarketStatus(SR.strings.quote_remark_us_quote_overview_ss)
                }

                object Hk {
                    data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_industry_dl)
                    data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_industry_ss)
                }
            }

            object Indices {
                object Hk {
                    data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_index_ss)
                    data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_index_dl)
                }
            }

            object Sector {
                object Us {
                    data object DLSS: QuoteRemarkResourceWithTimestampAndMarketStatus(SR.strings.quote_remark_us_sector_dl)
                    data object Streaming: QuoteRemarkResourceWithMarketStatus(SR.strings.quote_remark_us_quote_overview_ss)
                }
                /**
                 * Hk1 and Hk2 are two separate sets of Hong Kong sector remarks. Hk2's Streaming
                 * uses the exchange-rate base and its DLSS combines timestamp with exchange rate,
                 * while Hk1 keeps the usual NoArgs and timestamp pairing.
                 */
                object Hk1 {
                    data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_sector_ss)
                    data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_sector_dl)
                }
                object Hk2 {
                    data object Streaming: QuoteRemarkResourceWithExchangeRate(SR.strings.quote_remark_hk_sector_d_ss)
                    data object DLSS: QuoteRemarkResourceWithTimestampAndExchangeRate(SR.strings.quote_remark_hk_sector_d_dl)
                }
            }
        }

        object Outer {
            object Ipo {
                object Hk {
                    data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_ipo_dl)
                    data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_ipo_ss)
                }
            }

            object Rank {
                /**
                 * Rank here and Analysis below define only a DLSS leaf, so there is no Streaming
                 * remark to choose for either.
                 */
                object Hk {
                    data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_rank_dl)
                }
            }

            /**
             * Commodity and Forex have no mode split; each is a single NoArgs remark.
             */
            data object Commodity: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_global_commodity)
            data object Forex: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_global_forex)

            object Analysis {
                object Hk {
                    data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_marketanalysis_dl)
                }
            }
        }

        object General {
            /**
             * General mixes data objects (ShSzhk, Global) with plain objects (Hk, Us). This
             * changes only their toString output, not the resource each one binds.
             */
            data object ShSzhk : QuoteRemarkResourceNoArgs(SR.strings.quote_remark_shsz_market)
            object Hk : QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_market)
            object Us : QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_us_market)

            data object Global : QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_global_market)
        }
    }

    data object Dividend : QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_dividend)

    object StockScreener {
        /**
         * StockScreener's RTSS and DLSS both use the NoArgs base, and neither has a Streaming
         * sibling.
         */
        object RTSS: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_stockscreener_rt)
        object DLSS: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_stockscreener_dl)
    }

    object Home {
        object Watchlist {
            object Hk {
                data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_watchlist_ss)

                data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_watchlist_dl)
            }
            object Us {
                data object Streaming: QuoteRemarkResourceWithMarketStatus(SR.strings.quote_remark_us_watchlist_ss_ms)

                data object DLSS: QuoteRemarkResourceWithTimestampAndMarketStatus(SR.strings.quote_remark_us_watchlist_dl)
            }
            object AShare: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_a_watchlist)
        }
        object IqPortfolio {
            /**
             * IqPortfolio reuses the watchlist streaming resources and base types. Its Hong Kong
             * and US streaming text therefore follows Watchlist.Hk.Streaming and
             * Watchlist.Us.Streaming.
             */
            object HkStreaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_watchlist_ss)
            object UsStreaming: QuoteRemarkResourceWithMarketStatus(SR.strings.quote_remark_us_watchlist_ss_ms)
        }
        object TradePortfolio: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_home_portfolio_remark)
    }

    object Trade {
        object PlaceOrder {
            object AShare: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_a_placeorder)

            object Hk {
                data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_placeorder_ss)

                data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_hk_placeorder_dl)

                /**
                 * RTSS is the only leaf built on QuoteRemarkResourceWithTimestampAndClickCount, so
                 * any handler that formats remarks by base type must cover this one as well.
                 */
                data object RTSS: QuoteRemarkResourceWithTimestampAndClickCount(SR.strings.quote_remark_hk_placeorder_rt)
            }

            object Us {
                /**
                 * Unlike the other US Streaming leaves, this one uses the NoArgs base rather than
                 * the market-status base, and it has its own resource key.
                 */
                data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_us_placeorder_ss)

                data object DLSS: QuoteRemarkResourceWithTimestampAndMarketStatus(SR.strings.quote_remark_us_placeorder_dl)
            }
        }

        object Portfolio: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_portfolio_remark)
    }

    object CapitalFlow {
        object TurnoverAnalysis {
            data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_turnover_dl)

            data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_turnover_ss)
        }
        /**
         * TurnoverAnalysis and CapitalFlow_2 bind identical resources and base types. They differ
         * only by path, so a caller can still branch on which object it holds.
         */
        object CapitalFlow_2 {
            data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_turnover_dl)

            data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_turnover_ss)
        }
        /**
         * ShortSell reuses the turnover streaming resource rather than a key of its own, so
         * changing quote_remark_turnover_ss changes its text too.
         */
        data object ShortSell: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_turnover_ss)
    }

    object WarrantCbbc {
        data object DLSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_warrant_cbbc_dl)

        /**
         * WarrantCbbc's RTSS and DLSS both take the timestamp base; only Streaming uses NoArgs.
         */
        data object RTSS: QuoteRemarkResourceWithTimestamp(SR.strings.quote_remark_warrant_cbbc_rt)

        data object Streaming: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_warrant_cbbc_ss)
    }

    object EIpo {
        /**
         * EIpo.Hk is a single plain object with no mode leaves under it.
         */
        object Hk: QuoteRemarkResourceNoArgs(SR.strings.quote_remark_hk_eipo)
    }

}
