/*
 * Rebuilds a second trading-day list in shared storage from "|"-separated longs, replacing the
 * list first so blank input empties it. A token that is not a plain long throws
 * NumberFormatException and leaves the list partly built.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;

public class TradingDay20Decoder extends Decoder {

    @Override
    public NssData decodeStream(String streamName, RawData rawData) {
        String tradingDay20Str = rawData.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        asaStorage.TRADING_DAY_LIST_20 = new ArrayList<>();
        if (tradingDay20Str != null && !tradingDay20Str.trim().isEmpty()) {
            String[] tradingDay20Arr = tradingDay20Str.split("\\|");
            for (String tradingDayStr : tradingDay20Arr){
                long value = Long.parseLong(tradingDayStr);
                asaStorage.TRADING_DAY_LIST_20.add(value);
            }
        }
        return null;
    }
}
