/*
 * Turns a parts list into a map whose "code" and "name" keys hold its first two elements, keeping
 * the list.
 */
package app.decode;

import java.util.HashMap;
import java.util.List;

public class CodeNameEntry extends HashMap<String, String> {

    public final List parts;

    public CodeNameEntry(Decoder89Handler decoder89Handler, List parts) {
        super();
        this.parts = parts;
        put("code", (String) parts.get(0));
        put("name", (String) parts.get(1));
    }
}
