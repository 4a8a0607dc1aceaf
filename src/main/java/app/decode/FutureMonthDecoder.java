/*
 * Parses futures month headers from a "$"-separated string of "name:entries" groups, where entries
 * are "|"-separated and each holds its header after the first ".", optionally followed by
 * ",decimals". Headers are stored per name in the future month map and decimals in both the
 * general and futures decimal maps. Option names are then refreshed for two quote kinds from the
 * updated map. Data that is not a String, or is blank, changes nothing.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import app.market.util.MarketUtils;

import java.util.ArrayList;

public class FutureMonthDecoder extends Decoder {

    @Override
    public NssData decodeStream(String streamName, RawData rawData) {
        AsaStorage asaStorage = getContext().getAsaStorage();
        Object oobj = rawData.getData();
        if (oobj instanceof String) {
            String hftObj = ((String) oobj).trim();

            if (!hftObj.isEmpty()) {
                String[] indexFuncs = hftObj.split("\\$");
                for (String indexFunc : indexFuncs) {
                    // Each group needs a ":" before its entries, or reading indexName[1] throws.
                    String[] indexName = indexFunc.split(":");
                    String indexFuncName = indexName[0];
                    String[] arrFuturesIntervals = indexName[1].split("\\|");
                    ArrayList<String> headers = new ArrayList<>();

                    for (String futuresIntervals : arrFuturesIntervals) {
                        // Each entry needs a "." before its header, or index 1 is out of bounds.
                        String interval = futuresIntervals.split("\\.")[1];

                        // E.g. "X.M1,2" adds header M1 and sets decimals 2 for this name, while
                        // "X.M1" adds M1 and leaves the decimal maps as they were; with several
                        // suffixed entries the last one wins.
                        if (interval.split(",").length == 2) {
                            String futuresInterval = interval.split(",")[0];
                            String Decimalcase = interval.split(",")[1];

                            asaStorage.DECI_MAP_FROM_ASA.put(indexFuncName, Decimalcase);
                            asaStorage.DECI_MAP_FROM_ASA_FUTURE.put(indexFuncName, Decimalcase);
                            headers.add(futuresInterval);
                        } else {
                            headers.add(interval);
                        }
                    }

                    if (!headers.isEmpty()) {
                        asaStorage.FUTURE_MONTH_MAP_FROM_ASA.put(indexFuncName, headers);
                    }
                }
                // Refreshes run once after every group is stored, so both quote kinds see the full
                // map.
                MarketUtils.refreshOptionNames(asaStorage, asaStorage.FUTURE_MONTH_MAP_FROM_ASA, "FuturesQuote", false, getContext());
                MarketUtils.refreshOptionNames(asaStorage, asaStorage.FUTURE_MONTH_MAP_FROM_ASA, "DualFuturesQuote", false, getContext());
            }
        }
        return null;
    }
}
