/*
 * Builds one statically initialised DecoderGroup with id "108" that maps string keys to AsaDecoder
 * entries, plus a list of four of those keys. Each entry repeats its key as the AsaDecoder's first
 * and third arguments and carries the handler object for that key as its last argument. The group
 * is built once when the class loads and is reached through the static decoderGroup field.
 */
package app.config;

import app.config.model.DecoderGroup;
import app.decode.CommentatorDecoder;
import app.decode.Decoder12Handler;
import app.decode.Decoder18Handler;
import app.decode.Decoder4Handler;
import app.decode.Decoder5Handler;
import app.decode.Decoder6Handler;
import app.decode.Decoder8Handler;
import app.decode.Decoder9Handler;
import app.decode.DtdcListDecoder;
import app.decode.EmptyDecoder;
import app.decode.EtfTypeDecoder;
import app.decode.FirmNameDecoder;
import app.decode.IndexBaseInfoDecoder;
import app.decode.IndustryDecoder;
import app.decode.IssueMapDecoder;
import app.decode.RfrDecoder;
import app.decode.ShortSellDateDecoder;
import app.decode.SpreadDecoder;
import app.decode.StockCodeDecoder;
import app.decode.StockInfoDecoder;
import app.decode.TipsNameDecoder;
import app.decode.TradingDay20Decoder;
import app.decode.TradingDayDecoder;

import com.talrotia.nsscore.context.model.AsaDecoder;

import java.util.Arrays;
import java.util.HashMap;

public class DecoderRegistry2 {

    /**
     * The map is an anonymous HashMap subclass filled in its instance initializer; being a
     * HashMap, the order of the put calls (for example "88" before "31") has no effect on
     * iteration order.
     */
    public final static DecoderGroup decoderGroup = new DecoderGroup("108", new HashMap<String, AsaDecoder>() {{
        // All 23 keys are distinct, so no put overwrites an earlier one; adding a key that already
        // exists would silently replace that entry.
        put("4", new AsaDecoder("4", "", "4", new Decoder4Handler()));
        put("5", new AsaDecoder("5", "", "5", new Decoder5Handler()));
        put("6", new AsaDecoder("6", "", "6", new Decoder6Handler()));
        put("7", new AsaDecoder("7", "", "7", new SpreadDecoder()));
        put("8", new AsaDecoder("8", "", "8", new Decoder8Handler()));
        put("9", new AsaDecoder("9", "", "9", new Decoder9Handler()));
        // Keys "10" and "19" are the only entries with a non-empty second argument, "stockName"
        // and "etf"; every other entry passes an empty string there.
        put("10", new AsaDecoder("10", "stockName", "10", new StockInfoDecoder()));
        put("11", new AsaDecoder("11", "", "11", new IndustryDecoder()));
        put("12", new AsaDecoder("12", "", "12", new Decoder12Handler()));
        put("17", new AsaDecoder("17", "", "17", new TradingDayDecoder()));
        put("18", new AsaDecoder("18", "", "18", new Decoder18Handler()));
        put("19", new AsaDecoder("19", "etf", "19", new EtfTypeDecoder()));
        put("25", new AsaDecoder("25", "", "25", new TipsNameDecoder()));
        put("29", new AsaDecoder("29", "", "29", new IssueMapDecoder()));
        put("88", new AsaDecoder("88", "", "88", new TradingDay20Decoder()));
        put("31", new AsaDecoder("31", "", "31", new EmptyDecoder()));
        // "RFR" is the one non-numeric key; lookups are by exact, case-sensitive string equality,
        // so "rfr" would not match.
        put("RFR", new AsaDecoder("RFR", "", "RFR", new RfrDecoder()));
        put("36", new AsaDecoder("36", "", "36", new IndexBaseInfoDecoder()));
        put("40", new AsaDecoder("40", "", "40", new DtdcListDecoder()));
        put("83", new AsaDecoder("83", "", "83", new StockCodeDecoder()));
        put("85", new AsaDecoder("85", "", "85", new CommentatorDecoder()));
        put("87", new AsaDecoder("87", "", "87", new FirmNameDecoder()));
        put("24", new AsaDecoder("24", "", "24", new ShortSellDateDecoder()));
    }}, Arrays.asList("7", "17", "RFR", "24"));
}
