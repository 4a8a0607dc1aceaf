/*
 * Maps codes to tip names from "$"-separated "code:name" pairs in TIPS_NAME_MAP.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.Arrays;
import java.util.List;

public class TipsNameDecoder extends Decoder{
    @Override
    public NssData decodeStream(String fullStreamName, RawData data) {
        String rawDataStr = data.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            String[] dataGroup = rawDataStr.split("\\$");
            int count = dataGroup.length;
            for (int index = 0; index < count; index++) {
                String pair = dataGroup[index];
                List<String> parts = Arrays.asList(pair.split(":"));
                // A pair needs exactly two parts, so a name that contains ":" or a pair without
                // ":" is skipped. A repeated code keeps the last name.
                if (parts != null && parts.size() == 2) {
                    String code = parts.get(0);
                    String tipsname = parts.get(1);
                    asaStorage.TIPS_NAME_MAP.put(code, tipsname);
                }
            }
        }
        return null;
    }
}
