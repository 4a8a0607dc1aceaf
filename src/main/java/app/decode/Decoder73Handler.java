/*
 * Builds Shenzhen industry data. Rows are separated by "|" and hold "code,tc,sc,en" plus an
 * optional space-separated list of member codes. Each industry gets an IndustryBaseInfo,
 * member-to-industry links and a connected-member count. The count reads SZ_SHARE_CONSTATE_ALIST
 * and SZ_SHARE_CONNECT_STATES_MAP, so it reflects whatever Decoder71Handler stored before this
 * stream is decoded.
 */
package app.decode;

import app.model.Notice;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;
import com.talrotia.nsscore.model.IndustryBaseInfo;

import java.util.Arrays;
import java.util.List;

public class Decoder73Handler extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData data) {
        String rawDataStr = data.getData().toString();
        AsaStorage asaStorage = getContext().getAsaStorage();
        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            String[] dataGroupSplitStr = rawDataStr.split("\\|");
            int count = dataGroupSplitStr.length;
            for (int index = 0; index < count; ++index) {
                String row = dataGroupSplitStr[index];
                List<String> fields = Arrays.asList(row.split(","));
                String code = fields.get(0);
                String tc_name = fields.get(1);
                String sc_name = fields.get(2);
                String en_name = fields.get(3);
                String memberCodes = null;
                // Members are read only when the row has exactly five fields; a row with four
                // fields, or with six or more, gets a count of 0 and no member list.
                if (fields.size() == 5)
                    memberCodes = fields.get(4);
                IndustryBaseInfo stockInfo = new IndustryBaseInfo();
                stockInfo.setCode(code);
                stockInfo.setTcName(tc_name);
                stockInfo.setScName(sc_name);
                stockInfo.setEnName(en_name);
                if (memberCodes != null) {
                    int connectCount = 0;
                    List<String> stockCodes = Arrays.asList(memberCodes.split(" "));
                    for (String sci : stockCodes) {
                        Notice notice = asaStorage.SZ_SHARE_STOCK_INFO_MAP.get(sci);
                        // A member without a stock entry gets a placeholder Notice that holds only
                        // its code.
                        if (notice == null) {
                            Notice stock = new Notice(sci, null, null, null, null, null);
                            asaStorage.SZ_SHARE_STOCK_INFO_MAP.put(sci, stock);
                        }
                        asaStorage.SZ_SHARE_CODE_INDUSTRY_MAP.put(sci, code);
                        // A member is counted when it is in the SZSE list and has any state, true
                        // or false; for example, "I1,t,s,e,A B" with only A in that list counts 1.
                        if (asaStorage.SZ_SHARE_CONSTATE_ALIST.contains(sci) && asaStorage.SZ_SHARE_CONNECT_STATES_MAP.get(sci) != null)
                            connectCount++;
                    }
                    asaStorage.SZ_SHARE_NUMBER_FOR_INDUSTRY_MAP.put(code, Integer.valueOf(connectCount));
                    asaStorage.SZ_SHARE_INDUSTRY_CODES_MAP.put(code, stockCodes);
                } else {
                    asaStorage.SZ_SHARE_NUMBER_FOR_INDUSTRY_MAP.put(code, Integer.valueOf(0));
                }
                asaStorage.SZ_SHARE_CODE_INDUSTRYINFO_MAP.put(code, stockInfo);
                // These two lists are appended to without being reset, so decoding the stream
                // again adds the industries a second time.
                asaStorage.SZ_SHARE_INDUSTRY_CODE_INFO_LIST.add(stockInfo);
                asaStorage.SZ_SHARE_INDUSTRY_LIST.add(code);
            }
        }
        return null;
    }
}
