package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * The server time of a quote, in epoch milliseconds; text that is not a number is kept as it is.
 */
public class TimeDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        String text = raw.getData() == null ? "" : raw.getData().toString().trim();
        Object value = text;
        if (text.matches("\\d+")) {
            value = Long.parseLong(text);
        }
        NssData data = new NssData(value);
        data.setReady(true);
        return data;
    }
}
