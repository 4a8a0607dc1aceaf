/*
 * Stores the raw feed text as ShortSellDate, without parsing it.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

public class ShortSellDateDecoder extends com.talrotia.nsscore.context.model.Decoder {
    @Override
    public NssData decodeStream(String fullStreamName, RawData data) {
        String rawDataStr = data.getData().toString();

        AsaStorage asaStorage = getContext().getAsaStorage();

        // Blank input is ignored, so the previous value stays.
        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            asaStorage.ShortSellDate = rawDataStr;
        }
        return null;
    }
}
