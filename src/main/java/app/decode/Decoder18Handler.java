/*
 * Builds TRADING_TIME_MAP, a two-level map from market to market date type to a TradingTime
 * holding up to five time strings. Rows are separated by "|" and hold seven comma-separated
 * fields. Empty fields leave the matching TradingTime field null. MDF rows also update
 * STOCK_DEF_CUTOFF. Any exception is logged and stops the decoding of the remaining rows.
 */
package app.decode;

import android.util.Log;

import app.model.TradingTime;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Decoder18Handler extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData data) {
        String rawDataStr = data.getData().toString();

        AsaStorage asaStorage = getContext().getAsaStorage();

        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            // The map is replaced only when the input is non-blank, so blank input keeps the
            // previous trading times.
            asaStorage.TRADING_TIME_MAP = new HashMap();

            List<String> codelist = Arrays.asList(rawDataStr.split("\\|"));
            int i = 0;

            try {
                while (true) {
                    // This is the only normal exit from the loop; it returns once every row has
                    // been handled.
                    if (i >= codelist.size())
                        return null;
                    TradingTime tt = new TradingTime();
                    // The list is copied into a LinkedList because the list from Arrays.asList has
                    // a fixed size and add would throw.
                    List<String> attrs = new LinkedList(Arrays.asList(codelist.get(i).split(",")));
                    // rows with more than 7 fields are skipped, shorter ones are padded with empty fields
                    if (attrs.size() != 7) {
                        // String.split drops trailing empty strings, so a row that ends in blank
                        // fields arrives with fewer than seven entries and has to be padded.
                        if (attrs.size() >= 7) {
                            i++;
                            continue;
                        }
                        try {
                            int k = attrs.size();
                            for (; k < 7; k++)
                                attrs.add(k, "");
                        } catch (Exception e) {
                            Log.e("Decoder18 Add List Error", attrs.toString());
                        }
                    }
                    // Example: "M,T,a,,c" is padded to seven fields; preOpenTime and cutoffTime are set,
                    // while openTime, reopenTime and closeTime stay null.
                    String market = attrs.get(0);
                    String marketdatetype = attrs.get(1);
                    if (!attrs.get(2).isEmpty())
                        tt.preOpenTime = attrs.get(2);
                    if (!attrs.get(3).isEmpty())
                        tt.openTime = attrs.get(3);
                    if (!attrs.get(4).isEmpty())
                        tt.cutoffTime = attrs.get(4);
                    if (!attrs.get(5).isEmpty())
                        tt.reopenTime = attrs.get(5);
                    if (!attrs.get(6).isEmpty())
                        tt.closeTime = attrs.get(6);
                    if (asaStorage.TRADING_TIME_MAP.get(market) == null)
                        asaStorage.TRADING_TIME_MAP.put(market, new HashMap());
                    // A repeated market and date type pair replaces the earlier TradingTime.
                    asaStorage.TRADING_TIME_MAP.get(market).put(marketdatetype, tt);
                    // The cutoff follows the cutoff time of the last MDF row that has one.
                    if (market.equals("MDF") &&
                            tt.cutoffTime != null && !tt.cutoffTime.isEmpty())
                        asaStorage.STOCK_DEF_CUTOFF = tt.cutoffTime;
                    i++;
                }
            } catch (Exception e) {
                // Rows stored before the failure stay in the new map, and the rows after it are
                // lost.
                Log.e("Decoder18 Error", e.toString());
            }
        }
        return null;
    }
}
