/*
 * Wraps the raw data's string form in a ready NssData without reading stored state; null raw data
 * stays null.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * Keeps the raw text as it is.
 */
public class PassThroughDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        NssData data = new NssData(raw.getData() == null ? null : raw.getData().toString());
        data.setReady(true);
        return data;
    }
}
