/*
 * Defines decoderGroupB, a DecoderGroup for codes 70, 71, 73 and 75, plus a private event-decoder
 * map and an empty search list, all created once when the class initializes.
 */
package app.config;

import app.decode.Decoder70Handler;
import app.decode.Decoder71Handler;
import app.decode.Decoder73Handler;
import app.decode.Decoder75Handler;
import app.decode.Decoder12Handler;
import app.decode.Decoder18Handler;

import app.config.model.DecoderGroup;

import com.talrotia.nsscore.context.model.AsaDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class DecoderRegistryB {
    /**
     * Passes the same id, 108, as decoderGroupA in DecoderRegistryA, so the id alone does not tell
     * the two groups apart.
     */
    public static final DecoderGroup decoderGroupB = new DecoderGroup(
            "108",
            new HashMap<String, AsaDecoder>() {{
                put("70", new AsaDecoder("70", "", "70", new Decoder70Handler()));
                put("71", new AsaDecoder("71", "", "71", new Decoder71Handler()));
                put("73", new AsaDecoder("73", "", "73", new Decoder73Handler()));
                put("75", new AsaDecoder("75", "", "75", new Decoder75Handler()));
            }},
            new ArrayList<>()
    );

    private static final HashMap<String, AsaDecoder> eventDecoder = new HashMap<String, AsaDecoder>() {{
        put("12", new AsaDecoder("12", "", "12", new Decoder12Handler()));
        // Its 75 entry wraps a new Decoder75Handler, not the instance held in decoderGroupB.
        put("75", new AsaDecoder("75", "", "75", new Decoder75Handler()));
        put("18", new AsaDecoder("18", "", "18", new Decoder18Handler()));
    }};

    private static final ArrayList<String> searchInfo = new ArrayList<>();
}
