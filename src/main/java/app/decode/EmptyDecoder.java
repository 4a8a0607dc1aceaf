/*
 * Decoder that ignores its input, touches no storage and always returns null.
 */
package app.decode;

import com.talrotia.nsscore.context.model.Decoder;
import com.talrotia.nsscore.context.model.NssData;
import com.talrotia.nsscore.context.model.RawData;

public class EmptyDecoder extends Decoder {
    @Override
    public NssData decodeStream(String streamName, RawData rawData) {
        return null;
    }
}
