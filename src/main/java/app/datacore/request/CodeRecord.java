/*
 * Carries a subscription's id, stored as name, together with its data model. There are three
 * constructors for different request shapes, and whichever is used, only name and dataModel are
 * set from the arguments. Callers then read these two public fields directly.
 */
package app.datacore.request;

import com.talrotia.datacorelibrary.model.ChartTiOptions;
import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.nsscore.constants.UserMarket;

import java.util.ArrayList;
import java.util.List;

public class CodeRecord {

    public CodeRecord(int subscriptionType, String subscriptionId, IDataModel dataModel,
                UserMarket userMarket, List<String> indicators, List<String> freeIndicators, String snapName,
                String opDate, String freq, boolean isFreeModules) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        // name replaces its default empty string with subscriptionId; a null subscriptionId leaves
        // name null.
        this.name = subscriptionId;
        // dataModel keeps the reference passed in, with no null check, so a null model stays null.
        this.dataModel = dataModel;
    }

    public CodeRecord(int subscriptionType, String subscriptionId, IDataModel dataModel,
                      UserMarket userMarket, String indicatorName, String opDate, String freq, int multiplier,
                      List<String> input1, List<String> input2, String snapName, int startIndex, int displaySize,
                      List<String> input4, List<String> input5, boolean isFreeModules,
                      boolean isLimitOTC8AM, boolean isEtfTemplate) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.name = subscriptionId;
        this.dataModel = dataModel;
    }

    public CodeRecord(int subscriptionType, String subscriptionId, IDataModel dataModel,
                UserMarket userMarket, List<String> indicators, List<String> freeIndicators, String snapName,
                int period, String opDate, String interval, boolean isFreeModules,
                boolean isLimitOTC8AM, boolean isEtfTemplate, ChartTiOptions options,
                boolean isExtraData) {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.name = subscriptionId;
        this.dataModel = dataModel;
    }

    // Public fields
    public IDataModel dataModel;
    /**
     * The field initializer runs before each constructor body, and every constructor then
     * overwrites this default, so name always ends up equal to the subscriptionId argument.
     */
    public String name = "";
}
