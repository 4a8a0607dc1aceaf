/*
 * Parses the feed as a single decimal number and stores it in three AsaStorage fields, one of them
 * scaled by a thousand; blank input changes nothing.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

public class Decoder12Handler extends com.talrotia.nsscore.context.model.Decoder{
    @Override
    public NssData decodeStream(String fullStreamName, RawData data) {
        String rawDataStr = data.getData().toString();

        AsaStorage asaStorage = getContext().getAsaStorage();

        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            // A non-numeric value throws NumberFormatException before any field is set; for
            // example, "2.5" sets BLOCKTRADE and BLOCKTRADENUM_EX to 2.5 and BLOCKTRADENUM to
            // 2500.0.
            double value = Double.parseDouble(rawDataStr);
            asaStorage.BLOCKTRADE = value;
            asaStorage.BLOCKTRADENUM = value * 1000L;
            asaStorage.BLOCKTRADENUM_EX = value;
        }
        return null;
    }
}
