package app.market.util;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Security codes as the streaming server writes them: HK codes are digits ("00700"), index codes
 * letters ("HSI"), A-shares "SH.600519"/"SZ.000001", US codes "US.AAPL", and HK futures
 * "F" + base + month index ("FHSI1").
 */
public class CodeUtils {
    public static final Pattern codePattern = Pattern.compile("^[A-Z0-9][A-Z0-9.\\-]*$");
    public static final Pattern CODE_PATTERN = codePattern;
    private static final Pattern A_SHARE = Pattern.compile("^(SH|SZ)\\.\\d{6}$");
    private static final Pattern FUTURE = Pattern.compile("^F[A-Z]+(1[0-2]|[1-9])$");
    /** Market-wide codes every session knows without a reference list. */
    private static final List<String> INDEX_CODES = Arrays.asList("HK", "US", "HSI", "HSCEI", "HSTECH",
            "SH.000001", "SH.000300", "SZ.399001", "US.DJI", "US.IXIC", "US.SPX");

    public static boolean isValidAShareCode(String code) {
        return code != null && A_SHARE.matcher(code).matches();
    }

    public static boolean isAShareCode(String code) {
        return isValidAShareCode(code);
    }

    /** Position among the market-wide codes, or -1. */
    public static int indexOf(String code) {
        return INDEX_CODES.indexOf(code);
    }

    public static int indexOfCode(String code) {
        return indexOf(code);
    }

    /** "HK", "US", "SH" or "SZ". */
    public static String getMarketCode(String code) {
        if (code.startsWith("US.") || code.equals("US")) return "US";
        if (code.startsWith("SH.")) return "SH";
        if (code.startsWith("SZ.")) return "SZ";
        return "HK";
    }

    /** The chart tab of a code: 1 for futures, 0 for everything else. */
    public static int getCodeType(String code) {
        return FUTURE.matcher(code).matches() ? 1 : 0;
    }

    /** The contract id of the trading time list: exchange and instrument, e.g. "MDF.AAPL". */
    public static String normalizeCode(String code) {
        switch (getMarketCode(code)) {
            case "US":
                return "MDF." + code.replaceFirst("^US\\.", "");
            case "HK":
                return "HK." + code;
            default:
                return code;
        }
    }

    /** HK stock codes are sent with five digits: "700" gives "00700". */
    public static String formatCode(String code) {
        if (code != null && code.matches("\\d{1,4}")) {
            return String.format("%05d", Integer.parseInt(code));
        }
        return code;
    }

    /** The storage code of a code the server sent. */
    public static String toCode(String marketCode) {
        return marketCode.trim();
    }
}
