/*
 * Decodes a '#'-separated list of bid/ask summary records for a quote field into an OrderRatio,
 * reusing the ratio already stored for the key and field when one exists. Each four-part record
 * fills a BidAskSummary with bid or ask values and passes it to the ratio's summary map under its
 * spread number. After all records, the ratio recalculates and the data is marked ready.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.QuoteData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.BidAskSummary;
import com.talrotia.nsscore.context.storage.model.BidAskSummaryMap;
import com.talrotia.nsscore.context.storage.model.OrderRatio;

import java.util.Arrays;
import java.util.List;

public class BidAskSummaryDecoder2 extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        QuoteData q = getContext().getStorage().find(key, raw.getFieldID());
        String values = raw.getData().toString();

        NssData data = q != null ? q.getNssData() : new NssData(null);
        // Stored data that is not an OrderRatio is replaced by a fresh one, so earlier summaries
        // survive only when the stored value has this type.
        OrderRatio ratio = data.getData() instanceof OrderRatio ? (OrderRatio) data.getData() : new OrderRatio(3);
        data.setFieldID(raw.getFieldID());
        if (ratio.getBidAskSummaryMap() == null) {
            ratio.setBidAskSummaryMap(new BidAskSummaryMap());
        }
        // Example "100|5|B|2#80|3|A|1" gives a bid of volume 100 and number 5 at spread 2, and an
        // ask of volume 80 and number 3 at spread 1.
        String[] tokens = values.split("#");
        for (String token : tokens) {
            // volume|number|side (B or A)|spread number
            List<String> orderToken = Arrays.asList(token.split("\\|"));
            // Records without exactly four fields are ignored.
            if (orderToken != null && orderToken.size() == 4) {
                BidAskSummary bidAsk = new BidAskSummary();

                // The length check runs before trimming, so a blank spread field passes here and
                // is dropped by the parse below.
                if ((orderToken.get(3) != null) && (orderToken.get(3).length() > 0)) {
                    String volume = orderToken.get(0);
                    String number = orderToken.get(1);
                    String bidOrAsk = orderToken.get(2).trim();

                    // A side other than B or A still stores an empty summary under its spread
                    // number.
                    if (bidOrAsk.equals("B")) {
                        bidAsk.setBidNumber(number);
                        bidAsk.setBidVolume(volume);
                    } else if (bidOrAsk.equals("A")) {
                        bidAsk.setAskNumber(number);
                        bidAsk.setAskVolume(volume);
                    }
                    // Surrounding whitespace is trimmed; a non-numeric spread number skips the record.
                    int spreadNo;
                    try {
                        spreadNo = Integer.parseInt(orderToken.get(3).trim(), 10);
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    bidAsk.setSpreadNo(spreadNo);
                    ratio.getBidAskSummaryMap().updateMap(spreadNo, bidAsk);
                }
            }
        }
        // The recalculation runs even when no record was accepted.
        ratio.calculateOrderRatio();
        data.setData(ratio);
        data.setReady(true);
        return data;
    }
}
