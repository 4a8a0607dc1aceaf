package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * An A-share's limit-up price: the previous close (49) raised by the price limit (117, in
 * percent; 10 when not sent, 5 for "ST" names (315)), to the cent. Null until the close is known.
 */
public class LimitUpDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        NssData data = new NssData(limit(key, 1));
        data.setReady(true);
        return data;
    }

    protected Double limit(String code, int direction) {
        Double close = DoubleDecoder.parse(getContext().getStorage().raw(code, "49"));
        if (close == null) {
            return null;
        }
        Double percent = DoubleDecoder.parse(getContext().getStorage().raw(code, "117"));
        String name = getContext().getStorage().raw(code, "315");
        if (percent == null) {
            percent = name != null && name.replace("*", "").startsWith("ST") ? 5.0 : 10.0;
        }
        return Math.round(close * (100 + direction * percent)) / 100.0;
    }
}
