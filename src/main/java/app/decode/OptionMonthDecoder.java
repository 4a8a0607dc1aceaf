/*
 * Parses option month headers from "$"-separated "code:entries" groups: each "|"-separated entry
 * contributes the text after its first "." as a header, and an optional ",decimals" suffix sets
 * the code's decimals in the general and option decimal maps. Each code in the input gets its
 * header list replaced, codes not in the input keep theirs, and option names for the options quote
 * are refreshed once at the end.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import app.market.util.MarketUtils;

import java.util.ArrayList;

public class OptionMonthDecoder extends Decoder {

    @Override
    public NssData decodeStream(String streamName, RawData rawData) {
        String optohftStr = rawData.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        if (optohftStr != null && !optohftStr.trim().isEmpty()) {
            String[] optionArrr = optohftStr.split("\\$");
            for (String options : optionArrr) {
                String[] optionName = options.split(":");
                String optionCodeName = optionName[0];
                // A group without ":" throws here, and an entry without "." throws on the split
                // below.
                String[] arrOptionIntervals = optionName[1].split("\\|");
                ArrayList<String> headers = new ArrayList<>();

                for (String optionIntervals : arrOptionIntervals) {
                    String interval = optionIntervals.split("\\.")[1];

                    // E.g. "O.M1,3" adds header M1 and decimals 3, while "O.M2" adds only M2; a
                    // later suffixed entry for the same code overwrites the earlier decimals.
                    if (interval.split(",").length == 2) {
                        String optionInterval = interval.split(",")[0];
                        String decimalCase = interval.split(",")[1];

                        asaStorage.DECI_MAP_FROM_ASA.put(optionCodeName, decimalCase);
                        asaStorage.DECI_MAP_FROM_ASA_OPTION.put(optionCodeName, decimalCase);
                        headers.add(optionInterval);
                    } else {
                        headers.add(interval);
                    }

                }
                asaStorage.OPTION_MONTH_MAP_FROM_ASA.put(optionCodeName, headers);
            }
            MarketUtils.refreshOptionNames(asaStorage, asaStorage.OPTION_MONTH_MAP_FROM_ASA, "OptionsQuote", true, getContext());
        }
        return null;
    }
}
