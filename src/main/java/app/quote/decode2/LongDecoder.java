package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * A number of the long type (volume, turnover, counts, but also per-share values, yields and %
 * changes), handed on unrounded as a Double, which is how the app reads these fields. Empty or
 * unparsable text gives null.
 */
public class LongDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        Double value = DoubleDecoder.parse(raw.getData());
        NssData data = new NssData(value);
        data.setReady(true);
        return data;
    }
}
