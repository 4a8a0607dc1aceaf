/*
 * Marks each "|"-separated stock code in the feed as type "ETF" in STKTYPEMAP.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

public class EtfTypeDecoder extends  Decoder {
    @Override
    public NssData decodeStream(String fullStreamName, RawData data) {
        String rawDataStr = data.getData().toString();
        if (rawDataStr == null || rawDataStr.trim().isEmpty()) {
            return null;
        } else {
            String[] dataStr;
            int i = 0;
            int length = (dataStr = rawDataStr.split("\\|")).length;
            while (i < length) {
                String stkCode = dataStr[i];
                // An existing type for the same code is overwritten, and the map is never cleared
                // here.
                getContext().getAsaStorage().STKTYPEMAP.put(stkCode, "ETF");
                i++;
            }

            return null;
        }

    }
}
