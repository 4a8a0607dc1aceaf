package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.ArrayList;
import java.util.List;

/**
 * A memo list (new listings, expiring, knocked-out or high-risk warrants and CBBCs): the codes,
 * separated by "|".
 */
public class MemoDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        List<String> codes = new ArrayList<>();
        String text = raw.getData() == null ? "" : raw.getData().toString();
        for (String code : text.split("\\|")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim());
            }
        }
        NssData data = new NssData(codes);
        data.setReady(true);
        return data;
    }
}
