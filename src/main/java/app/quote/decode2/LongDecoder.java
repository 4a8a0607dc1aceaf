package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * A whole number (volume, turnover, counts), rounded; like the other numbers it is handed on as
 * a Double, which is how the app reads these fields. Empty or unparsable text gives null.
 */
public class LongDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        Double value = DoubleDecoder.parse(raw.getData());
        NssData data = new NssData(value == null ? null : (double) Math.round(value));
        data.setReady(true);
        return data;
    }
}
