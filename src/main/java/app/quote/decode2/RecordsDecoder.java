package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A table sent as records separated by "#", each of values separated by "|": it decodes into the
 * list of records, each a list of its values. Empty text gives an empty list.
 */
public class RecordsDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        NssData data = new NssData(records(raw.getData()));
        data.setReady(true);
        return data;
    }

    public static List<List<String>> records(Object text) {
        List<List<String>> records = new ArrayList<>();
        if (text != null) {
            for (String record : text.toString().split("#")) {
                if (!record.trim().isEmpty()) {
                    records.add(Arrays.asList(record.split("\\|", -1)));
                }
            }
        }
        return records;
    }
}
