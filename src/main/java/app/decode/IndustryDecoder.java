/*
 * Decodes industry rows of the form "code,tc,sc,en[,members]". It resets five industry lists, then
 * links the space-separated member codes to their industry. It makes sure each member has an entry
 * in STOCK_INFO_MAP, which StockCodeDecoder and StockInfoDecoder also use. INDUSTRY_MAP keeps a
 * Summary per industry code.
 */
package app.decode;

import app.model.Notice;
import app.model.Summary;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;
import com.talrotia.nsscore.model.IndustryBaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndustryDecoder extends com.talrotia.nsscore.context.model.Decoder {
    @Override
    public NssData decodeStream(String fullStreamName, RawData data) {
        String rawDataStr = data.getData().toString();

        AsaStorage asaStorage = getContext().getAsaStorage();

        // The lists are reset on every call, even for blank input. The maps filled below are not
        // reset, so links from earlier calls remain.
        asaStorage.INDUSTRY_SC_LIST = new ArrayList();
        asaStorage.INDUSTRY_TC_LIST = new ArrayList();
        asaStorage.INDUSTRY_EN_LIST = new ArrayList();
        asaStorage.INDUSTRY_LIST = new ArrayList();
        asaStorage.INDUSTRY_CODE_LIST = new ArrayList();

        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            String[] dataGroupSplit = rawDataStr.split("\\|");

            Map<String, Notice> map = asaStorage.STOCK_INFO_MAP;
            // STOCK_INFO_MAP is created here if it is still null, and later code relies on it
            // being present.
            if (map == null) {
                map = new HashMap();
            }

            asaStorage.STOCK_INFO_MAP = map;

            int count = dataGroupSplit.length;

            for (int index = 0; index < count; ++index) {
                String row = dataGroupSplit[index];
                List<String> fields = Arrays.asList(row.split(","));
                Summary indInfo = new Summary();
                indInfo.title = fields.get(0);
                indInfo.subtitle = fields.get(1);
                indInfo.body = fields.get(3);
                indInfo.footer = fields.get(2);

                // Codes of length two go into the maps only. Every other code is also listed, with
                // the SC, TC, EN and code lists kept at the same index.
                if (indInfo.title.length() != 2) {
                    asaStorage.INDUSTRY_SC_LIST.add(indInfo.footer);
                    asaStorage.INDUSTRY_TC_LIST.add(indInfo.subtitle);
                    asaStorage.INDUSTRY_EN_LIST.add(indInfo.body);
                    asaStorage.INDUSTRY_LIST.add(indInfo.title);
                    IndustryBaseInfo baseInfo = new IndustryBaseInfo();
                    baseInfo.setCode(indInfo.title);
                    baseInfo.setTcName(indInfo.subtitle);
                    baseInfo.setEnName(indInfo.body);
                    baseInfo.setScName(indInfo.footer);
                    asaStorage.INDUSTRY_CODE_LIST.add(baseInfo);
                }

                List<String> codes = new ArrayList();

                // Members are read only from rows with exactly five fields; for "X1,t,s,e,A B", A
                // and B both map to X1.
                if (fields.size() == 5) {
                    codes = Arrays.asList(fields.get(4).split(" "));

                    int s = codes.size();

                    asaStorage.INDUSTRY_CODES_MAP.put(indInfo.title, codes);

                    for (String code : codes) {
                        asaStorage.INDUSTRY_CODE_MAP.put(code, indInfo.title);

                        Notice notice = asaStorage.STOCK_INFO_MAP.get(code);
                        if (notice == null) {
                            Notice stock = new Notice(indInfo.title, null, null, null, null, null);
                            asaStorage.STOCK_INFO_MAP.put(code, stock);
                        }
                    }
                }

                // Every row is stored, whatever its code length, and a repeated code replaces the
                // earlier Summary.
                asaStorage.INDUSTRY_MAP.put(indInfo.title, indInfo);
            }
        }
        return null;
    }
}
