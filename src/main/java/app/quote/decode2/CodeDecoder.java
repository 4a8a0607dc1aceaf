package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

/**
 * The security code as the app writes it: HK codes without leading zeros ("00700" gives "700");
 * others (A-shares' six digits, US codes with their "US." prefix) unchanged.
 */
public class CodeDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        String code = raw.getData() == null ? "" : raw.getData().toString().trim();
        if (code.matches("\\d{1,5}")) {
            code = code.replaceFirst("^0+(?=.)", "");
        }
        NssData data = new NssData(code);
        data.setReady(true);
        return data;
    }
}
