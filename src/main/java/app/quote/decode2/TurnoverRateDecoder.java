package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * The turnover rate: the day's volume (38) in percent of the free float (324); null until both
 * are known or when the float is 0.
 */
public class TurnoverRateDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        Double freeFloat = DoubleDecoder.parse(getContext().getStorage().raw(key, "324"));
        Double volume = DoubleDecoder.parse(getContext().getStorage().raw(key, "38"));
        Double rate = freeFloat == null || volume == null || freeFloat == 0 ? null : Math.round(volume * 10000 / freeFloat) / 100.0;
        NssData data = new NssData(rate);
        data.setReady(true);
        return data;
    }
}
