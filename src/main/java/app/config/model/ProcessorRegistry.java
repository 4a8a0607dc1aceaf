/*
 * Holds one public map of processor info by key, empty on construction.
 */
package app.config.model;

import com.talrotia.nsscore.context.model.ProcessorInfo;

import java.util.HashMap;
import java.util.Map;

public class ProcessorRegistry {

    public Map<String, ProcessorInfo> processors;

    public ProcessorRegistry() {
        processors = new HashMap<>();
    }
}
