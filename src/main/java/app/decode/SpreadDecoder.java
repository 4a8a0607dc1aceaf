/*
 * Decodes "$"-separated sections of the form "key:entries" into an ordered key list and a lookup
 * map per section key. For example, "A:x 1&y 2|z 3" gives a list of [x, y, z] and a map of {x=1,
 * y=2, z=3} under A.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;
import java.util.HashMap;

public class SpreadDecoder extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData data) {
        String value = data.getData().toString();
        AsaStorage asaStorage = this.getContext().getAsaStorage();
        if (value != null && !value.trim().isEmpty())
            for (String sub : value.split("\\$")) {
                // A section without ":" throws ArrayIndexOutOfBoundsException at split(":")[1],
                // ending the call.
                String key = sub.split(":")[0];
                if (!asaStorage.SPREAD_KEY_MAP.containsKey(key))
                    asaStorage.SPREAD_KEY_MAP.put(key, new ArrayList());
                if (!asaStorage.SPREAD_MAP.containsKey(key))
                    asaStorage.SPREAD_MAP.put(key, new HashMap());
                sub = sub.split(":")[1];
                // Groups are separated by "|" and entries within a group by "&". Each entry must
                // contain a space, or the [1] index throws.
                for (int j = 0, size = sub.split("\\|").length; j < size; j++) {
                    String sub1 = sub.split("\\|")[j];
                    for (int k = 0, size2 = sub1.split("&").length; k < size2; k++) {
                        String entree = sub1.split("&")[k];
                        // entries of the form "a,b,key value" keep only the third part
                        if (entree.contains(","))
                            entree = entree.split(",")[2];
                        String k2 = entree.split(" ")[0];
                        String v = entree.split(" ")[1];
                        // The list appends repeated names while the map keeps only the last value,
                        // and neither is cleared between calls.
                        asaStorage.SPREAD_KEY_MAP.get(key).add(k2);
                        asaStorage.SPREAD_MAP.get(key).put(k2, v);
                    }
                }
            }
        return null;
    }
}
