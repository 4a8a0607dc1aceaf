/*
 * Parses a raw value into a Double. The static parse is the number reader that the other decoders
 * here share.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * A number; empty text, "-" or anything unparsable gives null.
 */
public class DoubleDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        NssData data = new NssData(parse(raw.getData()));
        data.setReady(true);
        return data;
    }

    public static Double parse(Object value) {
        if (value == null) {
            return null;
        }
        try {
            // Commas are removed first, so "1,234.5" gives 1234.5. Trimming before the check also
            // makes whitespace-only text null.
            String text = value.toString().trim().replace(",", "");
            return text.isEmpty() || text.equals("-") ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
