/*
 * Looks up a display string for a key in a language table chosen by code, and makes no use of the
 * core context.
 */
package app.quote.request;

import app.feed.ContextAware;
import app.name.NameMaps;

import com.talrotia.nsscore.context.model.NssCoreContext;

import java.util.HashMap;
import java.util.Map;

public class NameTranslator extends ContextAware {

    public Map<String, String> translations = new HashMap<>();

    public String translate(String input, String lang) {
        Map<String, String> translations = this.translations;

        // Only TC, SC and EN pick a NameMaps table; any other code falls back to this instance's
        // translations map, and a null code throws.
        if(lang.equals("TC")) {
            translations = NameMaps.TRADITIONAL_CHINESE;
        } else if(lang.equals("SC")) {
            translations = NameMaps.SIMPLIFIED_CHINESE;
        } else if(lang.equals("EN")) {
            translations = NameMaps.ENGLISH;
        }

        if(translations.containsKey(input)) {
            return translations.get(input);
        } else {
            return null;
        }
    }

    @Override
    public void setContext(NssCoreContext context) {}

}
