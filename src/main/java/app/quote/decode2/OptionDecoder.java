package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * A field of an option series (nominal, volume, bid, ask …): a number, or the text when it is
 * not one (such as the last trade indicator).
 */
public class OptionDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        Double value = DoubleDecoder.parse(raw.getData());
        NssData data = new NssData(value != null ? value : raw.getData());
        data.setReady(true);
        return data;
    }
}
