/*
 * Keeps the latest volume and order count for a quote field in a map with the keys "volume" and
 * "no", decoded from a four-part '|'-separated string. A map stored on existing NssData is updated
 * in place. Otherwise a new map starts with both keys empty.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolumeMapDecoder extends Decoder {

    @Override
    public NssData decodeStream(String key, RawData raw) {
        QuoteData q = getContext().getStorage().find(key, raw.getFieldID());
        String values = raw.getData().toString();

        NssData data = q != null ? q.getNssData() : new NssData(null);

        Map<String, String> msgObj = new HashMap<String, String>();
        // The stored data must be a Map<String, String>, or the cast fails.
        if (data != null && data.getData() != null) msgObj = (Map<String, String>) data.getData();
        else {
            msgObj.put("no", "");
            msgObj.put("volume", "");
        }

        List<String> tokens = null;
        tokens = Arrays.asList(values.split("\\|"));

        // Example "500|12|x|B" sets volume to 500 and no to 12. The third field goes unread, and
        // input of any other length keeps the previous values.
        if (tokens != null && tokens.size() == 4) {
            String isBidOrAsk = tokens.get(3);
            String no = tokens.get(1);
            String volume = tokens.get(0);

            if (isBidOrAsk != null) {
                msgObj.put("no", no);
                msgObj.put("volume", volume);
            }
        }

        data.setData(msgObj);
        data.setReady(true);
        return data;
    }
}
