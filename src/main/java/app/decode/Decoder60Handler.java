package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.ArrayList;

/**
 * The SH-share codes: codes separated by "|". The list is replaced on every call, so blank input leaves it empty.
 */
public class Decoder60Handler extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData rawdata) {
        String rawDataStr = rawdata.getData().toString();
        getContext().getAsaStorage().SH_SHARE_LIST = new ArrayList<>();
        for (String code : rawDataStr.split("\\|")) {
            if (!code.trim().isEmpty()) {
                getContext().getAsaStorage().SH_SHARE_LIST.add(code.trim());
            }
        }
        return null;
    }
}
