/*
 * Classifies Shenzhen connect codes by market and records a connect state for each code. Rows are
 * separated by "|" and hold "code,market,state". Codes go into SZ_SHARE_CONSTATE_HLIST or
 * SZ_SHARE_CONSTATE_ALIST, and SZ_SHARE_CONNECT_STATES_MAP maps each code to a boolean that
 * Decoder73Handler later reads.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Decoder71Handler extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData rawdata) {
        String rawDataStr = rawdata.getData().toString();

        AsaStorage asaStorage = this.getContext().getAsaStorage();

        // Both lists are replaced on every call, even when the input is blank, so they hold only
        // the latest feed.
        asaStorage.SZ_SHARE_CONSTATE_HLIST = new ArrayList();
        asaStorage.SZ_SHARE_CONSTATE_ALIST = new ArrayList();

        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            String[] dataGroupSplitStr = rawDataStr.split("\\|");
            int count = dataGroupSplitStr.length;

            for(int index = 0; index < count; ++index) {
                String row = dataGroupSplitStr[index];
                List<String> data = Arrays.asList(row.split(","));
                String code = data.get(0);
                String market = data.get(1);
                String state = data.get(2);

                // Codes from any market other than HKEXSZ or SZSE go into neither list but still
                // receive a state.
                if (market.equals("HKEXSZ")) {
                    asaStorage.SZ_SHARE_CONSTATE_HLIST.add(code);
                } else if (market.equals("SZSE")) {
                    asaStorage.SZ_SHARE_CONSTATE_ALIST.add(code);
                }

                boolean boolstate = true;
                // Only a state of exactly "E" yields false; "C" and any other value yield true.
                if (!state.equals("C") && state.equals("E")) {
                    boolstate = false;
                }

                // The states map is never reset, so codes from earlier calls keep their last
                // state.
                asaStorage.SZ_SHARE_CONNECT_STATES_MAP.put(code, boolstate);
            }
        }

        return null;
    }
}
