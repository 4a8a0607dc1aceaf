/*
 * Appends one Header per "|"-separated row to FIRM_NAME, using the row's code, its name fields and
 * an optional third field.
 */
package app.decode;

import app.model.Header;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.Arrays;
import java.util.List;

public class FirmNameDecoder extends com.talrotia.nsscore.context.model.Decoder {
    @Override
    public NssData decodeStream(String fullStreamName, RawData data) {
        String rawDataStr = data.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            String[] dataSplitGroup = rawDataStr.split("\\|");
            int count = dataSplitGroup.length;

            for(int index = 0; index < count; ++index) {
                String row = dataSplitGroup[index];
                List<String> fields = Arrays.asList(row.split(","));
                String code = fields.get(0);
                String tc = fields.get(1);
                String sc = fields.get(1);
                // Defaults to "" when the row has only two fields; a row with fewer than two
                // fields throws IndexOutOfBoundsException.
                String cn = "";
                if (fields.size() > 2) {
                    cn = fields.get(2);
                }

                // FIRM_NAME is appended to without being cleared, so repeated decoding adds the
                // rows again.
                asaStorage.FIRM_NAME.add(new Header(code, tc, sc, cn));
            }
        }

        return null;
    }
}
