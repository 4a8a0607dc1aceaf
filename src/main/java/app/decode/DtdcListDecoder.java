/*
 * Parses "#"-separated records of "|"-separated fields into a code list plus a forward map from
 * code to third field and a reverse map back. The list is replaced on every call, but the maps are
 * only added to, so codes missing from new input remain in the maps.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DtdcListDecoder extends Decoder {

    @Override
    public NssData decodeStream(String streamName, RawData rawData) {
        String dtdcmapStr = rawData.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        asaStorage.DTDC_LIST = new ArrayList<>();
        if (dtdcmapStr != null && !dtdcmapStr.trim().isEmpty()) {
            String[] dtdcmap = dtdcmapStr.split("#");
            for(String map : dtdcmap) {
                List<String> mapItem = Arrays.asList(map.split("\\|"));
                // Records need at least four fields though only the first and third are read; e.g.
                // "C1|x|V1|y" maps C1 to V1 and V1 to C1.
                if(mapItem.size() >= 4) {
                    String code = mapItem.get(0);
                    String value = mapItem.get(2);
                    asaStorage.DTDC_MAP.put(code, value);
                    asaStorage.DTDC_VALUE_MAP.put(value, code);
                    asaStorage.DTDC_LIST.add(code);
                }
            }

        }
        return null;
    }
}
