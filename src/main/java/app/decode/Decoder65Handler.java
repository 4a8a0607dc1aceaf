/*
 * Decodes the SH-share trading-day list: the stored list is always replaced, then filled with one
 * base-10 number per "|"-separated piece, in input order.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;

/**
 * The SH-share trading days: yyyyMMdd numbers separated by "|", as Decoder75Handler reads the
 * SZ-share ones.
 */
public class Decoder65Handler extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData rawdata) {
        String rawDataStr = rawdata.getData().toString();
        AsaStorage asaStorage = this.getContext().getAsaStorage();
        // Replaced before the blank check, so empty or null text clears the days held from an
        // earlier load.
        asaStorage.ASHARE_SH_TRADINGDAY_LIST = new ArrayList();
        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            String[] dataGroupSplitStr = rawDataStr.split("\\|");
            int count = dataGroupSplitStr.length;
            for (int index = 0; index < count; ++index) {
                String onetradingday_str = dataGroupSplitStr[index];
                // Pieces are not trimmed, so a piece with a space or a non-digit throws
                // NumberFormatException out of decodeStream.
                Long onetradingday = Long.parseLong(onetradingday_str, 10);
                asaStorage.ASHARE_SH_TRADINGDAY_LIST.add(onetradingday);
            }
        }
        return null;
    }
}
