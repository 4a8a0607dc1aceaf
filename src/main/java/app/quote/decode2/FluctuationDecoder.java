package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * The day's range in percent of the previous close: (high (41) - low (42)) / close (49) x 100;
 * null until all three are known or when the close is 0.
 */
public class FluctuationDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        Double high = DoubleDecoder.parse(getContext().getStorage().raw(key, "41"));
        Double low = DoubleDecoder.parse(getContext().getStorage().raw(key, "42"));
        Double close = DoubleDecoder.parse(getContext().getStorage().raw(key, "49"));
        Double fluctuation = high == null || low == null || close == null || close == 0
                ? null : Math.round((high - low) * 10000 / close) / 100.0;
        NssData data = new NssData(fluctuation);
        data.setReady(true);
        return data;
    }
}
