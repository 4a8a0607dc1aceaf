/*
 * Defines decoderGroupA, a DecoderGroup with id 108 that maps codes 60 to 65 (skipping 64) to
 * AsaDecoder entries. A private event-decoder map and an empty search list sit alongside it, and
 * all three are built once at class initialization.
 */
package app.config;

import app.decode.Decoder60Handler;
import app.decode.Decoder61Handler;
import app.decode.Decoder62Handler;
import app.decode.Decoder63Handler;
import app.decode.Decoder65Handler;
import app.decode.Decoder12Handler;
import app.decode.Decoder18Handler;

import app.config.model.DecoderGroup;

import com.talrotia.nsscore.context.model.AsaDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class DecoderRegistryA {
    public static final DecoderGroup decoderGroupA = new DecoderGroup(
            "108",
            new HashMap<String, AsaDecoder>() {{
                // Each map key repeats the AsaDecoder's first and third arguments exactly, with no
                // region suffix, unlike the 87, 89 and 90 entries in AppConfig.
                put("60", new AsaDecoder("60", "", "60", new Decoder60Handler()));
                put("61", new AsaDecoder("61", "", "61", new Decoder61Handler()));
                put("62", new AsaDecoder("62", "", "62", new Decoder62Handler()));
                put("63", new AsaDecoder("63", "", "63", new Decoder63Handler()));
                put("65", new AsaDecoder("65", "", "65", new Decoder65Handler()));
            }},
            new ArrayList<>()
    );

    private static final HashMap<String, AsaDecoder> eventDecoder = new HashMap<String, AsaDecoder>() {{
        put("12", new AsaDecoder("12", "", "12", new Decoder12Handler()));
        // Holds its own Decoder65Handler instance, separate from the one inside decoderGroupA.
        put("65", new AsaDecoder("65", "", "65", new Decoder65Handler()));
        put("18", new AsaDecoder("18", "", "18", new Decoder18Handler()));
    }};

    private static final ArrayList<String> searchInfo = new ArrayList<>();
}
