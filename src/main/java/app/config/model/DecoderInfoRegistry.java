/*
 * Starts with three empty HashMaps: decoder info by key, decoder info grouped by key, and a list
 * per group. All are public, and nothing here fills them.
 */
package app.config.model;

import com.talrotia.nsscore.context.model.DecoderInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecoderInfoRegistry {

    public Map<String, DecoderInfo> decoderInfos;

    public Map<String, Map<String, DecoderInfo>> groupedDecoders;

    public Map<String, List<String>> groupOrder;

    public DecoderInfoRegistry() {
        decoderInfos = new HashMap<>();
        groupedDecoders = new HashMap<>();
        groupOrder = new HashMap<>();
    }
}
