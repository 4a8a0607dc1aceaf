/*
 * The period text is split once and its first two values become start and end in a new map for
 * each message.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.HashMap;
import java.util.Map;

/**
 * The window in which VCM can trigger: "start|end" (HH:mm:ss) gives {start, end}.
 */
public class VcmTriggerPeriodDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        String[] fields = raw.getData().toString().split("\\|");
        Map<String, String> period = new HashMap<>();
        period.put("start", fields.length > 0 ? fields[0] : null);
        // A value missing from the text is stored as null, e.g. "09:30:00" gives end null; values
        // past the second are ignored.
        period.put("end", fields.length > 1 ? fields[1] : null);
        NssData data = new NssData(period);
        data.setReady(true);
        return data;
    }
}
