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
                String code_str = dataSplitGroup[index];
                List<String> data2 = Arrays.asList(code_str.split(","));
                String code = data2.get(0);
                String tc = data2.get(1);
                String sc = data2.get(1);
                String cn = "";
                // Rows need at least two fields; a row with only a code and a name gets an empty
                // third value.
                if (data2.size() > 2) {
                    cn = data2.get(2);
                }

                // FIRM_NAME is appended to and not cleared here, so a repeated message adds the
                // same firms again.
                asaStorage.FIRM_NAME.add(new Header(code, tc, sc, cn));
            }
        }

        return null;
    }
}
