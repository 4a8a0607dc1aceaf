/*
 * Parses a '|'-separated string of up, no-change and down values, with an optional no-turnover
 * value, into a PriceUpdown set on the quote's NssData. Stored data is reused when the storage has
 * it. Any exception, such as a malformed number, is logged and the method returns null.
 */
package app.quote.decode2;

import android.util.Log;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.PriceUpdown;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PriceUpDownDecoder extends Decoder {

    @Override
    public NssData decodeStream(String key, RawData raw) {
        try {
            QuoteData q = getContext().getStorage().find(key, raw.getFieldID());
            NssData data = q != null ? q.getNssData() : new NssData(null);
            String values = raw.getData().toString();
            
            List<String> tokens = new ArrayList<String>();
            // Input without '|' leaves the list empty, so a single value falls to the empty-string
            // branch.
            if (values.contains("|")) {
                tokens = Arrays.asList(values.split("\\|"));
            }
            
            // Example "12|3|7" gives up 12, noChange 3 and down 7, with noTurnover left at 0.0.
            if (tokens.size() >= 3) {
                PriceUpdown priceUpdown = new PriceUpdown(0.0, 0.0, 0.0, 0.0);
                priceUpdown.setUp(Double.parseDouble(tokens.get(0)));
                priceUpdown.setNoChange(Double.parseDouble(tokens.get(1)));
                priceUpdown.setDown(Double.parseDouble(tokens.get(2)));
                // Five or more fields are accepted, but the fourth then goes unread.
                if (tokens.size() == 4) {
                    priceUpdown.setNoTurnover(Double.parseDouble(tokens.get(3)));
                }
                
                data.setData(priceUpdown);
            } else {
                // Fewer than three fields store an empty string, which is still marked ready.
                data.setData("");
            }
            data.setReady(true);
            return data;
        } catch (Exception e) {
            Log.e("PriceUpDownDecoder", e.toString());
            return null;
        }
    }
}
