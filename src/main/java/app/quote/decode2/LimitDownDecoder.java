package app.quote.decode2;

import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * An A-share's limit-down price: the previous close lowered by the price limit, by the rules of
 * LimitUpDecoder.
 */
public class LimitDownDecoder extends LimitUpDecoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        NssData data = new NssData(limit(key, -1));
        data.setReady(true);
        return data;
    }
}
