/*
 * Holds fixed MqSnapshotApiModel descriptions of US market snapshot endpoints, which a caller
 * hands to quoteSnapshotDataSubscribe or sortSnapshotDataSubscribe. Each entry is built
 * positionally from seven arguments: a kind ("quote" or "sort"), the market "US", a host, an
 * endpoint path, a comma-separated list of field ids, a complete sample request URL for that path,
 * and null. Several entries share one field list and differ only in path. Editing one of them
 * therefore does not update its twin.
 */
package com.talrotia.app.shared.dclb

import com.talrotia.datacorelibrary.model.MqSnapshotApiModel

/**
 * As a Kotlin object, each val is created once when SnapshotApiSpec is first accessed, and every
 * caller then gets the same instance.
 */
object SnapshotApiSpec {

    /**
     * Has the same field list as US_PRE_MARKET_CONTENT_DL; only the path differs
     * (mq3/usPreMarketContent versus mobileApp/fh_usPreMarketContent).
     */
    val US_PRE_MARKET_CONTENT = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontentPre_dl/mq3/usPreMarketContent.php",
        "1,2,3,4,302,467,473,474,475,477,478,479,485",
        "http://market-data.example/uscontentPre_dl/mq3/usPreMarketContent.php?code=US.AAPL",
        null
    )

    /**
     * Its field list matches US_POST_MARKET_CONTENT, and the two differ only in the path segment
     * mobileApp/fh_ versus mq3/.
     */
    val US_POST_MARKET_CONTENT_DL = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent_dl/mobileApp/fh_usPostMarketContent.php",
        "1,2,3,4,302,468,490,491,492,494,495,496,502",
        "http://market-data.example/uscontent_dl/mobileApp/fh_usPostMarketContent.php?code=US.AAPL",
        null
    )

    /**
     * Has exactly the same field list as US_QUOTE_RT. The only difference is the uscontent_dl path
     * prefix instead of uscontent, so a field added to one must be added to the other by hand.
     */
    val US_QUOTE_DL = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent_dl/mq3/quoteUs.php",
        "1,2,3,4,5,6,7,8,9,10,11,12,18,34,36,37,38,40,41,42,43,45,49,52,53,54,55,85,302,451,459,460,461,462,463,465,466,223,286,320,470,471",
        "http://market-data.example/uscontent_dl/mq3/quoteUs.php?code=US.AAPL",
        null
    )

    /**
     * Shares its field list with US_PRE_MARKET_CONTENT and differs only in the mobileApp/fh_ path.
     */
    val US_PRE_MARKET_CONTENT_DL = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontentPre_dl/mobileApp/fh_usPreMarketContent.php",
        "1,2,3,4,302,467,473,474,475,477,478,479,485",
        "http://market-data.example/uscontentPre_dl/mobileApp/fh_usPreMarketContent.php?code=US.AAPL",
        null
    )


    /**
     * The sample request passes an MS.-prefixed code rather than a US.-prefixed stock code, so
     * this endpoint is queried by that kind of code.
     */
    val US_INDUSTRY_ADUI = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent/mq3/us_industryADUI.php",
        "1,160",
        "http://market-data.example/uscontent/mq3/us_industryADUI.php?code=MS.31120030",
        null
    )

    /**
     * Every id in this list also appears in the US_QUOTE_DL and US_QUOTE_RT lists. The ids are
     * written here out of ascending order.
     */
    val US_CHT_QUOTE = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent/mq3/cht_quote.php",
        "1,85,34,36,40,41,42,49,54,38,9,10,11,12,302",
        "http://market-data.example/uscontent/mq3/cht_quote.php?code=US.AAPL",
        null
    )

    /**
     * The field list is a single id, and the sample query passes that same value as its code
     * parameter.
     */
    val US_COMMON_LIST = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent/mq3/commonList.php",
        "93",
        "http://market-data.example/uscontent/mq3/commonList.php?code=93",
        null
    )

    /**
     * One of the two sort-kind entries, with an empty field list. The sort is described only in
     * the sample query: reqID, category, sortFieldID, sort order, from and size (0 and 50). These
     * match the reqId, sortFieldIdList, sortOrder, startIdx and numRecords arguments of
     * sortSubscribe.
     */
    val US_COMMON_SORT = MqSnapshotApiModel(
        "sort", "US", "http://market-data.example",
        "/uscontent/mq3/commonSort.php",
        "",
        "http://market-data.example/uscontent/mq3/commonSort.php?reqID=6&category=16&sortFieldID=1&sort=A&from=0&size=50",
        null
    )

    /**
     * The other sort-kind entry. Its sample query uses an MS.-prefixed category with size 100.
     * sortSnapshotDataSubscribe takes an isCommonIndustrySort flag next to the model, so the flag
     * and the chosen entry should agree.
     */
    val US_COMMON_INDUSTRY_SORT = MqSnapshotApiModel(
        "sort", "US", "http://market-data.example",
        "/uscontent/mq3/commonIndustrySort.php",
        "",
        "http://market-data.example/uscontent/mq3/commonIndustrySort.php?reqID=21&category=MS.10104005&sortFieldID=1&sort=A&from=0&size=100",
        null
    )

    // Status Check
    val US_TRADE_STATUS = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent/mq3/us_tradeStatus.php",
        "1,302",
        "http://market-data.example/uscontent/mq3/us_tradeStatus.php?code=US",
        null
    )

    // Stock Quote Real-Time
    val US_QUOTE_RT = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent/mq3/quoteUs.php",
        "1,2,3,4,5,6,7,8,9,10,11,12,18,34,36,37,38,40,41,42,43,45,49,52,53,54,55,85,302,451,459,460,461,462,463,465,466,223,286,320,470,471",
        "http://market-data.example/uscontent/mq3/quoteUs.php?code=US.AAPL",
        null
    )

    // Stock Name Only
    val US_STOCK_NAME = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent/mq3/stockName.php",
        "1,2,3,4,34,36,40,49,320",
        "http://market-data.example/uscontent/mq3/stockName.php?code=US.AAPL",
        null
    )

    // Watchlist Stock Collapse
    val US_TOCK_COLLAPSE = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent/mq3/wl_usStockCollapse.php",
        "1,2,3,4,9,10,11,12,34,36,40,41,42,49,470,471,223,37,38,286,302,451,470,471",
        "http://market-data.example/uscontent/mq3/wl_usStockCollapse.php?code=US.AAPL",
        null
    )

    // Market Stock Collapse
    val US_MKT_STOCK_COLLAPSE = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent/mq3/mkt_usStockCollapse.php",
        "1,2,3,4,9,10,11,12,34,36,40,41,42,470,471,223,37,38,43,55,286,302,451,470,471",
        "http://market-data.example/uscontent/mq3/mkt_usStockCollapse.php?code=US.AAPL",
        null
    )

    // Post-Market Content
    val US_POST_MARKET_CONTENT = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent_dl/mq3/usPostMarketContent.php",
        "1,2,3,4,302,468,490,491,492,494,495,496,502",
        "http://market-data.example/uscontent_dl/mq3/usPostMarketContent.php?code=US.AAPL",
        null
    )


    // Market Lead Stock
    val US_MKT_LEAD_STOCK = MqSnapshotApiModel(
        "quote", "US", "http://market-data.example",
        "/uscontent/mq3/mkt_leadStock.php",
        "1,2,3,4,36,40,302",
        "http://market-data.example/uscontent/mq3/mkt_leadStock.php?code=MS.31120030",
        null
    )
}
