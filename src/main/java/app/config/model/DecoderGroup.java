/*
 * Holds a version string, a map of decoders by code and an order list. All three are stored as
 * passed, with no copy or check.
 */
package app.config.model;

import com.talrotia.nsscore.context.model.AsaDecoder;

import java.util.List;
import java.util.Map;

public class DecoderGroup {

    public String version;

    public Map<String, AsaDecoder> decoders;

    public List<String> decoderOrder;

    public DecoderGroup(String version, Map<String, AsaDecoder> decoders, List<String> decoderOrder) {
        this.version = version;
        this.decoders = decoders;
        this.decoderOrder = decoderOrder;
    }
}
