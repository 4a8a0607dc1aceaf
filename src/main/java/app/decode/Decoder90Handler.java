/*
 * Rebuilds the industry code list in shared storage from "|"-separated entries, each a
 * comma-separated code and name stored as a UsIndustryEntry map. The list is replaced before
 * parsing, so blank input empties it.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Decoder90Handler extends Decoder {

    @Override
    public NssData decodeStream(String orgcode, RawData rawData) {
        String indexListStr = rawData.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        asaStorage.US_INDUSTRY_CODE_LIST = new ArrayList<>();
        if (indexListStr != null && !indexListStr.trim().isEmpty()) {
            List<String> indexArr = Arrays.asList(indexListStr.split("\\|"));
            for (int i = 0; i < indexArr.size(); i++) {
                List<String> indexSplit = Arrays.asList(indexArr.get(i).split(","));
                // Only entries with at least two fields are kept; e.g. "I1,Tech|I2" adds I1 alone,
                // and any third field is kept in parts without a key.
                if(indexSplit != null && indexSplit.size() > 1){
                    UsIndustryEntry indexCodeLists = new UsIndustryEntry(this, indexSplit);
                    asaStorage.US_INDUSTRY_CODE_LIST.add(indexCodeLists);
                }
            }
        }
        return null;
    }
}
