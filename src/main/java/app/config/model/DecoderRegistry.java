/*
 * Starts with an empty map of decoder maps by group and an empty group list. Both fields are
 * public, and nothing here fills them.
 */
package app.config.model;

import com.talrotia.nsscore.context.model.AsaDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DecoderRegistry {

    public Map<String, Map<String, AsaDecoder>> decodersByGroup;

    public List<String> groupOrder;

    public DecoderRegistry() {
        decodersByGroup = new HashMap<>();
        groupOrder = new ArrayList<>();
    }
}
