/*
 * Reads comma-separated "code:number" pairs and makes sure each code whose number is all digits
 * has an entry in STOCK_INFO_MAP. An existing Notice is kept. STOCK_INFO_MAP must already exist,
 * as IndustryDecoder guarantees.
 */
package app.decode;

import app.model.Notice;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class StockCodeDecoder extends com.talrotia.nsscore.context.model.Decoder {
    @Override
    public NssData decodeStream(String fullStreamName, RawData data) {
        String rawDataStr = data.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            String[] dataGroupSplit = rawDataStr.split(",");
            int count = dataGroupSplit.length;
            for (int index = 0; index < count; index++) {
                String pair = dataGroupSplit[index];
                List<String> parts = Arrays.asList(pair.split(":"));
                // Pairs without ":" are skipped.
                if (parts != null && parts.size() >= 2) {
                    String stockcode = parts.get(0);
                    String lineno = parts.get(1);
                    // Only numbers made entirely of digits pass; "600000:12,abc:x" keeps the first
                    // pair and skips the second. A digit string beyond the int range makes
                    // parseInt throw.
                    if (Pattern.compile("[0-9]+").matcher(lineno).matches()) {
                        int sumLineno = Integer.parseInt(lineno, 10);
                        // A new Notice is built only when none exists, so placeholders and full
                        // entries keep their data.
                        Notice stockInfo = (asaStorage.STOCK_INFO_MAP.get(stockcode) != null) ? asaStorage.STOCK_INFO_MAP.get(stockcode) : new Notice(stockcode, null, null, null, null, null);
                        asaStorage.STOCK_INFO_MAP.put(stockcode, stockInfo);
                    }
                }
            }
        }
        return null;
    }
}
