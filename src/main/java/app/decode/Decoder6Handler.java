package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.HashMap;

/**
 * The underlying of each HK option series: rows "code,underlying" separated by "|"; rows without both fields are skipped. The map is
 * replaced on every call.
 */
public class Decoder6Handler extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData rawdata) {
        String rawDataStr = rawdata.getData().toString();
        getContext().getAsaStorage().OPTION_UNDERLYING_MAP_FROM_ASA = new HashMap<>();
        for (String row : rawDataStr.split("\\|")) {
            String[] fields = row.split(",");
            if (fields.length >= 2) {
                getContext().getAsaStorage().OPTION_UNDERLYING_MAP_FROM_ASA.put(fields[0].trim(), fields[1].trim());
            }
        }
        return null;
    }
}
