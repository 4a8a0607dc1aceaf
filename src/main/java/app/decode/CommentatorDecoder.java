/*
 * Records commentator and recommentator names from a feed into two shared maps in AsaStorage, each
 * keyed "TC" and "SC". Rows are separated by "|" and hold three comma-separated fields: a flag, a
 * TC value and an SC value. Rows flagged "c" feed HSHARE_COMMENTATOR_LIST and rows flagged "re"
 * feed HSHARE_RECOMMENTATOR_LIST. Rows with any other flag are ignored. The lists are never
 * cleared here, so names from earlier calls stay in them.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CommentatorDecoder extends com.talrotia.nsscore.context.model.Decoder {
    @Override
    public NssData decodeStream(String fullStreamName, RawData data) {
        String decodeData = data.getData().toString();

        AsaStorage asaStorage = getContext().getAsaStorage();

        if (decodeData != null && !decodeData.trim().isEmpty()) {
            // Each row needs at least three fields, or get(1) or get(2) throws
            // IndexOutOfBoundsException; that ends the call, and rows decoded before it remain
            // stored.
            String[] dataGroupSplitStr = decodeData.split("\\|");

            int count = dataGroupSplitStr.length;

            for (int index = 0; index < count; ++index) {
                String row = dataGroupSplitStr[index];
                List<String> fields = Arrays.asList(row.split(","));
                String ass = fields.get(0);
                String tc = fields.get(1);
                String sc = fields.get(2);

                if (ass.equals("c")) {
                    List valueTc;
                    // The "TC" list is created only on first use and is reused after that.
                    if (asaStorage.HSHARE_COMMENTATOR_LIST.get("TC") != null) {
                        valueTc = (List)asaStorage.HSHARE_COMMENTATOR_LIST.get("TC");
                        asaStorage.HSHARE_COMMENTATOR_LIST.put("TC", valueTc);
                    } else {
                        asaStorage.HSHARE_COMMENTATOR_LIST.put("TC", new ArrayList());
                    }

                    List valueSc;
                    // The contains check keeps each name once, so "c,A,B|c,A,C" leaves TC as [A]
                    // and SC as [B, C].
                    if (!((List)asaStorage.HSHARE_COMMENTATOR_LIST.get("TC")).contains(tc)) {
                        ((List)asaStorage.HSHARE_COMMENTATOR_LIST.get("TC")).add(tc);
                    }

                    if (asaStorage.HSHARE_COMMENTATOR_LIST.get("SC") != null) {
                        valueSc = (List)asaStorage.HSHARE_COMMENTATOR_LIST.get("SC");
                        asaStorage.HSHARE_COMMENTATOR_LIST.put("SC", valueSc);
                    } else {
                        asaStorage.HSHARE_COMMENTATOR_LIST.put("SC", new ArrayList());
                    }

                    if (!((List)asaStorage.HSHARE_COMMENTATOR_LIST.get("SC")).contains(sc)) {
                        ((List)asaStorage.HSHARE_COMMENTATOR_LIST.get("SC")).add(sc);
                    }
                } else if (ass.equals("re")) {
                    // Rows flagged "re" follow the same rules in their own map: the list is
                    // created on first use and a value is added only if it is not already present.
                    List valueSc;
                    if (asaStorage.HSHARE_RECOMMENTATOR_LIST.get("SC") != null) {
                        valueSc = (List)asaStorage.HSHARE_RECOMMENTATOR_LIST.get("SC");
                        asaStorage.HSHARE_RECOMMENTATOR_LIST.put("SC", valueSc);
                    } else {
                        asaStorage.HSHARE_RECOMMENTATOR_LIST.put("SC", new ArrayList());
                    }

                    if (!((List)asaStorage.HSHARE_RECOMMENTATOR_LIST.get("SC")).contains(tc)) {
                        ((List)asaStorage.HSHARE_RECOMMENTATOR_LIST.get("SC")).add(tc);
                    }

                    List valueTc;
                    if (asaStorage.HSHARE_RECOMMENTATOR_LIST.get("TC") != null) {
                        valueTc = (List)asaStorage.HSHARE_RECOMMENTATOR_LIST.get("TC");
                        asaStorage.HSHARE_RECOMMENTATOR_LIST.put("TC", valueTc);
                    } else {
                        asaStorage.HSHARE_RECOMMENTATOR_LIST.put("TC", new ArrayList());
                    }

                    if (!((List)asaStorage.HSHARE_RECOMMENTATOR_LIST.get("TC")).contains(sc)) {
                        ((List)asaStorage.HSHARE_RECOMMENTATOR_LIST.get("TC")).add(sc);
                    }
                }
            }
        }
        // The decoder always returns null, so its only result is what it wrote into storage.
        return null;
    }
}
