/*
 * Replaces TRADING_DAY_LIST with the "|"-separated numbers from the feed, in feed order.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;

public class TradingDayDecoder extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData rawdata) {

        String rawDataStr = rawdata.getData().toString();
        AsaStorage asaStorage = this.getContext().getAsaStorage();

        // The list is reset before the blank check, so blank input leaves an empty list.
        asaStorage.TRADING_DAY_LIST = new ArrayList();
        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            String[] dataGroupSplit = rawDataStr.split("\\|");
            int count = dataGroupSplit.length;
            for(int index = 0; index < count; ++index) {
                String oneTradingDayStr = dataGroupSplit[index];
                // A non-numeric entry throws NumberFormatException, leaving only the earlier
                // entries; "7|8" gives [7, 8].
                Long oneTradingDayLongVal = Long.parseLong(oneTradingDayStr, 10);
                asaStorage.TRADING_DAY_LIST.add(oneTradingDayLongVal);
            }
        }
        return null;
    }
}
