package app.config.model;

import com.talrotia.nsscore.context.model.AsaDecoder;

import java.util.List;
import java.util.Map;

public class DecoderGroup2 {

    public Map<String, Map<String, AsaDecoder>> decodersByGroup;

    public List<String> codes;

    /**
     * The list code that is subscribed live rather than loaded once.
     */
    public String defaultCode;

    /**
     * Stores the caller's map and list as given, so the caller's later changes show here.
     */
    public DecoderGroup2(Map<String, Map<String, AsaDecoder>> decodersByGroup, List<String> codes) {
        this.decodersByGroup = decodersByGroup;
        this.codes = codes;
    }
}
