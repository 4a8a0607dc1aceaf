/*
 * Decodes a pipe-separated bull and bear turnover pair into their total and each side's share in
 * percent, as a map in a ready NssData.
 */
package app.quote.decode2;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

import java.util.HashMap;
import java.util.Map;

/**
 * The turnover of the CBBCs on an underlying: "bull|bear" gives {allTurnover, bullTurnover,
 * bullPercent, bearTurnover, bearPercent}.
 */
public class CbbcTurnoverDecoder extends Decoder {
    @Override
    public NssData decodeStream(String key, RawData raw) {
        String[] fields = raw.getData().toString().split("\\|");
        Double bull = fields.length > 0 ? DoubleDecoder.parse(fields[0]) : null;
        Double bear = fields.length > 1 ? DoubleDecoder.parse(fields[1]) : null;
        // Missing sides count as 0 for the total and the percentages, so "300|100" gives
        // allTurnover 400, bullPercent 75 and bearPercent 25.
        double all = (bull == null ? 0 : bull) + (bear == null ? 0 : bear);
        Map<String, Double> turnover = new HashMap<>();
        turnover.put("allTurnover", all);
        // The turnover entries keep null for a missing or unparsable side, while allTurnover is
        // always a number.
        turnover.put("bullTurnover", bull);
        turnover.put("bullPercent", BidAskDecoder.percent(bull == null ? 0 : bull, all));
        turnover.put("bearTurnover", bear);
        turnover.put("bearPercent", BidAskDecoder.percent(bear == null ? 0 : bear, all));
        NssData data = new NssData(turnover);
        data.setReady(true);
        return data;
    }
}
