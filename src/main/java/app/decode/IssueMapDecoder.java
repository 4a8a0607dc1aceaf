/*
 * Splits "&&"-separated triples of comma-separated values into three parallel lists stored under
 * "EN", "SC" and "TC", so index i in each list comes from the same triple. Non-blank input always
 * replaces all three lists, even when no triple is valid; blank input leaves them untouched.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IssueMapDecoder extends Decoder {

    @Override
    public NssData decodeStream(String streamName, RawData rawData) {
        String issuemapStr = rawData.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        if (issuemapStr != null && !issuemapStr.trim().isEmpty()) {
            String[] issuemapArr = issuemapStr.split("&&");
            ArrayList<String> eng = new ArrayList<>();
            ArrayList<String> sc = new ArrayList<>();
            ArrayList<String> tc = new ArrayList<>();
            for (String issuemap : issuemapArr) {
                List<String> issuemapSplit = Arrays.asList(issuemap.split(","));
                // A triple is dropped from all three lists together, keeping them aligned; e.g.
                // "a,b,c&&d,e" stores ["a"], ["b"], ["c"], and a value containing a comma breaks
                // its triple.
                if (issuemapSplit != null && issuemapSplit.size() == 3) {
                    String engValue = issuemapSplit.get(0);
                    String scValue = issuemapSplit.get(1);
                    String tcValue = issuemapSplit.get(2);
                    eng.add(engValue);
                    sc.add(scValue);
                    tc.add(tcValue);
                }
            }
            asaStorage.ISSUMAP.put("EN", eng);
            asaStorage.ISSUMAP.put("SC", sc);
            asaStorage.ISSUMAP.put("TC", tc);
        }
        return null;
    }
}
