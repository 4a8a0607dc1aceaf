/*
 * Parses a "#"-separated list of "|"-separated records into two lookup maps in shared storage, one
 * keyed by the first field and one keyed by the second. The maps are only added to, so entries
 * from earlier calls stay and a repeated key keeps its last value.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.Arrays;
import java.util.List;

public class AhftMapDecoder extends Decoder {

    @Override
    public NssData decodeStream(String streamName, RawData rawData) {
        String ahftmapStr = rawData.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        if (ahftmapStr != null && !ahftmapStr.trim().isEmpty()) {
            String[] ahftStr = ahftmapStr.split("#");
            for (String mapStr : ahftStr) {
                List<String> split = Arrays.asList(mapStr.split("\\|"));
                // A record needs three fields though only two are read; e.g. "A|Alpha|x" maps A to
                // Alpha and Alpha to A.
                if (split.size() >= 3) {
                    String value = split.get(0);
                    String name = split.get(1);
                    // forward and reverse lookup maps
                    asaStorage.AHFT_MAP.put(value, name);
                    asaStorage.AHFT_VALUE_MAP.put(name, value);
                }
            }

        }
        return null;
    }
}
