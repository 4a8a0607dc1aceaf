/*
 * Rebuilds the trading-day list in shared storage from "|"-separated decimal numbers in the raw
 * data. The list is replaced with a new empty one before parsing, so blank input leaves it empty.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Decoder87Handler extends Decoder {
    @Override
    public NssData decodeStream(String orgcode, RawData rawData) {
        String tradingDayStr = rawData.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        asaStorage.TRADING_DAY_LIST = new ArrayList<>();
        if (tradingDayStr != null && !tradingDayStr.trim().isEmpty()) {
            List<String> tradingDayArr = Arrays.asList(tradingDayStr.split("\\|"));
            for (int i = 0; i < tradingDayArr.size(); i++) {
                // Each token must be a plain decimal long; e.g. "101|102" yields two entries,
                // while a malformed token throws NumberFormatException and leaves the list partly
                // filled.
                Long value = Long.parseLong(tradingDayArr.get(i), 10);
                asaStorage.TRADING_DAY_LIST.add(value);
            }
        }
        return null;
    }
}
