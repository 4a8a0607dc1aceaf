/*
 * Fills STOCK_INFO_MAP with a full Notice per "|"-separated row, replacing placeholders that
 * IndustryDecoder or StockCodeDecoder created.
 */
package app.decode;

import app.model.Notice;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;
import com.talrotia.nsscore.context.storage.model.AsaStorage;

import java.util.Arrays;
import java.util.List;

public class StockInfoDecoder extends com.talrotia.nsscore.context.model.Decoder {
    @Override
    public NssData decodeStream(String fullStreamName, RawData data) {
        String rawDataStr = data.getData().toString();

        AsaStorage asaStorage = getContext().getAsaStorage();

        if (rawDataStr != null && !rawDataStr.trim().isEmpty()) {
            String[] dataGroupSplit = rawDataStr.split("\\|");

            int count = dataGroupSplit.length;

            for (int index = 0; index < count; ++index) {
                String row = dataGroupSplit[index];
                // Each row needs at least four fields, or get(3) throws IndexOutOfBoundsException
                // and the remaining rows are lost.
                List<String> fields = Arrays.asList(row.split(","));
                String code = fields.get(0);
                String sc_name = fields.get(1);
                String tc_name = fields.get(3);
                String jian_name = fields.get(2);
                String alias = null;

                // Field order differs from the constructor order: field 1 is passed second, field
                // 3 third and field 2 fourth.
                Notice stockInfo = new Notice(code, sc_name, tc_name, jian_name, null, null);
                if (fields.size() == 5) {
                    alias = fields.get(4);
                }
                // Any earlier Notice for the code is replaced, not merged.
                asaStorage.STOCK_INFO_MAP.put(code, stockInfo);
            }
        }
        return null;
    }
}
