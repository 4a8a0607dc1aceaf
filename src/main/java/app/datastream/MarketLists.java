/*
 * Holds static lists of chart markets and user markets, both filled once by initialize.
 */
package app.datastream;

import app.market.Market;

import com.talrotia.nsscore.constants.UserMarket;

import java.util.ArrayList;

public class MarketLists {
    public static final ArrayList<Market> chartTypes = new ArrayList();
    public static final ArrayList<UserMarket> userMarkets = new ArrayList();
    public static boolean initialized = false;

    static {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * The initialized flag makes later calls no-ops, so repeated calls add no duplicates: the
     * lists hold three chart markets and six user markets.
     */
    public static void initialize() {
        if (!initialized) {
            chartTypes.add(Market.HK);
            chartTypes.add(Market.US_PRE);
            chartTypes.add(Market.US_CORE);
            userMarkets.add(UserMarket.HK);
            userMarkets.add(UserMarket.SH);
            userMarkets.add(UserMarket.SZ);
            userMarkets.add(UserMarket.US_PRE);
            userMarkets.add(UserMarket.US_CORE);
            userMarkets.add(UserMarket.US_POST);
            initialized = true;
        }

    }
}
