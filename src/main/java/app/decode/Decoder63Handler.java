package app.decode;

import app.model.Notice;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;
import com.talrotia.nsscore.model.IndustryBaseInfo;

import java.util.Arrays;
import java.util.List;

/**
 * The SH-share industries, as Decoder73Handler reads the SZ-share ones: rows
 * "code,tc,sc,en[,stock codes]" separated by "|", the member stocks separated by spaces. Each
 * member gets a stock info entry (holding its code) when it has none.
 */
public class Decoder63Handler extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData data) {
        String rawDataStr = data.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        for (String row : rawDataStr.split("\\|")) {
            List<String> fields = Arrays.asList(row.split(","));
            if (fields.size() < 4) {
                continue;
            }
            if (fields.size() == 5) {
                for (String code : fields.get(4).split(" ")) {
                    asaStorage.SH_SHARE_STOCK_INFO_MAP.putIfAbsent(code, new Notice(code, null, null, null, null, null));
                }
            }
            IndustryBaseInfo info = new IndustryBaseInfo();
            info.setCode(fields.get(0));
            info.setTcName(fields.get(1));
            info.setScName(fields.get(2));
            info.setEnName(fields.get(3));
            asaStorage.SH_SHARE_INDUSTRY_CODE_INFO_LIST.add(info);
        }
        return null;
    }
}
