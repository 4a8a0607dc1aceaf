package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.ArrayList;

/**
 * The valid HK codes: codes separated by "|". The list is replaced on every call, so blank input leaves it empty.
 */
public class Decoder4Handler extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData rawdata) {
        String rawDataStr = rawdata.getData().toString();
        getContext().getAsaStorage().VALIDCODE = new ArrayList<>();
        for (String code : rawDataStr.split("\\|")) {
            if (!code.trim().isEmpty()) {
                getContext().getAsaStorage().VALIDCODE.add(code.trim());
            }
        }
        return null;
    }
}
