package app.config;

import app.config.model.ProcessorRegistry;
import app.quote.decode.QuoteProcessor;
import app.quote.decode.SortProcessor;

import com.talrotia.nsscore.context.model.ProcessorId;
import com.talrotia.nsscore.context.model.ProcessorInfo;

/**
 * The packet processors of each market session, by request id: quotes (and the broker queue)
 * go to a QuoteProcessor, rankings to a SortProcessor. HK ranks stocks (6) in its main config,
 * industries, indices, warrants and CBBCs (2-5) in the supplementary one and A-share indices and
 * industries (14-17) in the auxiliary one; US ranks stocks under 22 (an exchange's) and, in its core
 * session, under 6 too (all of them, as the US ranking asks).
 */
public class ProcessorConfig {
    public static final ProcessorRegistry US_CORE = registry(new String[]{ProcessorId.PID_1}, new String[]{ProcessorId.PID_6, ProcessorId.PID_22});
    public static final ProcessorRegistry US_PRE = registry(new String[]{ProcessorId.PID_1}, new String[]{ProcessorId.PID_22});
    public static final ProcessorRegistry HK_MAIN = registry(new String[]{ProcessorId.PID_1, ProcessorId.PID_7}, new String[]{ProcessorId.PID_6});
    public static final ProcessorRegistry HK_SUPPLEMENTARY = registry(new String[0],
            new String[]{ProcessorId.PID_2, ProcessorId.PID_3, ProcessorId.PID_4, ProcessorId.PID_5});
    public static final ProcessorRegistry HK_AUXILIARY = registry(new String[0],
            new String[]{ProcessorId.PID_14, ProcessorId.PID_15, ProcessorId.PID_16, ProcessorId.PID_17});

    private static ProcessorRegistry registry(String[] quoteIds, String[] sortIds) {
        ProcessorRegistry registry = new ProcessorRegistry();
        QuoteProcessor quotes = new QuoteProcessor();
        SortProcessor sorts = new SortProcessor();
        for (String id : quoteIds) {
            registry.processors.put(id, new ProcessorInfo("csv", id, quotes));
        }
        for (String id : sortIds) {
            registry.processors.put(id, new ProcessorInfo("csv", id, sorts));
        }
        return registry;
    }
}
