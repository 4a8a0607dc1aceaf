package app.config;

import app.config.model.DecoderGroup2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start-up load state of an ASA initiator: which lists to fetch per domain and how, and how
 * far the load has come.
 */
public class AsaInitiatorBase {
    public DecoderGroup2 asaConfig;
    public Map<String, List<String>> codesByDomain = new HashMap<>();
    public List<String> subscribeCodes = new ArrayList<>();
    public List<String> snapshotCodes = new ArrayList<>();
    public Map<String, String> snapshotUrls = new HashMap<>();
    public boolean reloadAll = false;
    public int attempt = 0;
    public int totalCount = 0;
    public int loadTime = 0;

    /**
     * A load starts when there is anything to load.
     */
    public boolean shouldStart() {
        for (List<String> codes : codesByDomain.values()) {
            if (!codes.isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
