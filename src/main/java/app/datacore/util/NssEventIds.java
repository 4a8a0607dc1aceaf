package app.datacore.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class NssEventIds {
    /**
     * It is assigned in the static block, so DEFAULT is not a compile-time constant.
     */
    public final static int DEFAULT;
    /**
     * The log level of the engine's event messages.
     */
    public static int level;

    static {
        DEFAULT = 0;
        new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.US);
    }
}
