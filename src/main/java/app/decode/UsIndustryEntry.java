/*
 * Maps a parts list's first two elements to "code" and "name" and keeps the list; both must be
 * Strings.
 */
package app.decode;

import java.util.HashMap;
import java.util.List;

public class UsIndustryEntry extends HashMap<String, String> {
    public final List parts;

    public UsIndustryEntry(Decoder90Handler decoder90Handler, List parts) {
        super();
        this.parts = parts;
        put("code", (String) parts.get(0));
        put("name", (String) parts.get(1));
    }
}
