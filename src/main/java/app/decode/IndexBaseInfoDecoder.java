/*
 * Merges per-index item lists into the shared base-info map from a string whose part after the
 * first ":" is "#"-separated groups like "code@key=entries$key=entries", with comma-separated
 * entries of at least five "|" fields. New items are appended to the code's stored list unless one
 * with equal name, value and unit, ignoring case, is already there. After all groups are merged,
 * two quote kinds get the non-numeric items of the price-depth list.
 */
package app.decode;

import android.text.TextUtils;

import app.model.Item;
import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexBaseInfoDecoder extends Decoder {

    @Override
    public NssData decodeStream(String key, RawData rawData) {
        String indexBaseInfoStr = rawData.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        if (indexBaseInfoStr != null && !indexBaseInfoStr.trim().isEmpty()) {
            // Only the text between the first and second ":" is used; input with no ":" throws.
            String indexList = Arrays.asList(indexBaseInfoStr.split(":")).get(1);
            String[] majorArr = indexList.split("#");
            for (String major : majorArr) {
                List<Item> temp = new ArrayList<>();
                List<String> split = Arrays.asList(major.split("@"));
                String indexCode = split.get(0);
                String[] majorSplit = split.get(1).split("\\$");
                // Ensures the code has a list: an existing one is put back unchanged, otherwise an
                // empty one is created, so indexList2 below is never null.
                if (asaStorage.INDEX_BASE_INFO_MAP.get(indexCode) != null) {
                    asaStorage.INDEX_BASE_INFO_MAP.put(indexCode, asaStorage.INDEX_BASE_INFO_MAP.get(indexCode));
                } else {
                    asaStorage.INDEX_BASE_INFO_MAP.put(indexCode, new ArrayList<Item>());
                }
                List<Item> indexList2 = asaStorage.INDEX_BASE_INFO_MAP.get(indexCode);
                for (String group : majorSplit) {
                    List<String> splitSub = Arrays.asList(group.split("="));
                    String groupKey = splitSub.get(0);
                    List<String> priceUnitSplit = Arrays.asList(splitSub.get(1).split(","));
                    for (String pus : priceUnitSplit) {
                        Item item = new Item();
                        // Each entry needs five fields; e.g. "K=n|p|u|c|i" gives value K, unit n
                        // and name p, and the last three fields are not stored.
                        List<String> pusInfo = Arrays.asList(pus.split("\\|"));
                        String name = pusInfo.get(0);
                        String price = pusInfo.get(1);
                        String unit = pusInfo.get(2);
                        String color = pusInfo.get(3);
                        String id = pusInfo.get(4);
                        item.value = groupKey;
                        item.unit = name;
                        item.name = price;
                        // skip entries already stored for this index code
                        boolean mapContains = false;
                        for (Item s : indexList2) {
                            if(item.name.equalsIgnoreCase(s.name) &&
                                    item.value.equalsIgnoreCase(s.value) &&
                                    item.unit.equalsIgnoreCase(s.unit)){
                                mapContains = true;
                                break;
                            }
                        }
                        if(!mapContains){
                            temp.add(item);
                        }
                    }
                }
                // indexList2 is always non-null here, so new items are appended to the stored list
                // in place and that same list is put back.
                if (indexList2 != null) {
                    indexList2.addAll(temp);
                    temp = indexList2;
                }
                asaStorage.INDEX_BASE_INFO_MAP.put(indexCode, temp);
            }
            // Runs after all groups so the copies reflect this call's merged price-depth list.
            copyNonNumericIndexes("FuturesPriceDepth","DualFuturesQuote");
            copyNonNumericIndexes("FuturesPriceDepth","FuturesQuote");
        }
        return null;
    }


    // Replaces the list under dayAfter with the entries of dayBefore whose name is not all digits
    public final void copyNonNumericIndexes(String dayBefore,String dayAfter){
        // The target gets a fresh list each call, dropping its earlier contents; if the source is
        // missing it is created empty and the target stays empty. Copied items are the same Item
        // objects as in the source list.
        AsaStorage asaStorage = getContext().getAsaStorage();
        List<Item> indexList2;
        List<Item> temp;
        if (asaStorage.INDEX_BASE_INFO_MAP.get(dayBefore) != null) {
            asaStorage.INDEX_BASE_INFO_MAP.put(dayBefore, asaStorage.INDEX_BASE_INFO_MAP.get(dayBefore));
        } else {
            asaStorage.INDEX_BASE_INFO_MAP.put(dayBefore, new ArrayList<Item>());
        }
        asaStorage.INDEX_BASE_INFO_MAP.put(dayAfter, new ArrayList<Item>());
        indexList2 = asaStorage.INDEX_BASE_INFO_MAP.get(dayBefore);
        temp = asaStorage.INDEX_BASE_INFO_MAP.get(dayAfter);

        if(indexList2.size() > 0){
            for(Item i : indexList2){
                // An empty name counts as digits-only and is left out; a null name would throw.
                if(!TextUtils.isDigitsOnly(i.name)){
                    temp.add(i);
                }
            }
            asaStorage.INDEX_BASE_INFO_MAP.put(dayAfter, temp);
        }
    }

}
