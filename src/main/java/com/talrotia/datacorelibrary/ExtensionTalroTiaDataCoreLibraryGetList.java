/*
 * Turns a market, a list type and a subtype into a SubscribeRankingListParametersModel and passes
 * it to the library's subscribeRankingList, and cancels such subscriptions through
 * sortUnsubscribe, keyed only by page and market. Each subscribe method picks a sort field code,
 * an exchange or group code, a field list, an order of "A" or "D" and filter strings. It sends
 * nothing when the market has no branch, and for CBBC and warrant lists also when no code is
 * chosen. The industry getters read lists held in the storage of the connected core for a market
 * and fall back to a new empty list when no core is connected. The static helpers compute the same
 * kind of defaults without an instance: a request id, a default item, sort code, sort field,
 * filters and order, with getListTypeItemString turning an item object into its enum name for the
 * field, filter and order helpers.
 */
package com.talrotia.datacorelibrary;

import app.market.util.MarketUtils;

import android.util.Log;

import com.talrotia.datacorelibrary.model.CbbcTopListType;
import com.talrotia.datacorelibrary.model.IDataModel;
import com.talrotia.datacorelibrary.model.IndexListType;
import com.talrotia.datacorelibrary.model.ListType;
import com.talrotia.datacorelibrary.model.StockItemsUS;
import com.talrotia.datacorelibrary.model.StockTopListType;
import com.talrotia.datacorelibrary.model.SubscribeRankingListParametersModel;
import com.talrotia.datacorelibrary.model.TopListSubtype;
import com.talrotia.datacorelibrary.model.WarrantTopListType;
import com.talrotia.nsscore.constants.UserMarket;
import com.talrotia.nsscore.model.IndustryBaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds ranking-list subscriptions for each market and list type and hands them to
 * talroTiaDataCoreLibrary.subscribeRankingList. The static helpers give the default sort code,
 * fields, filters, order and request id for a market and list type.
 */
public class ExtensionTalroTiaDataCoreLibraryGetList {
    /**
     * Library that receives every subscription built here and every unsubscribe; the subscribe and
     * unsubscribe methods skip the call when it is null, while the industry getters read its
     * nssMain directly and so need it set.
     */
    public TalroTiaDataCoreLibrary talroTiaDataCoreLibrary;

    /**
     * Keeps the given library as the target of all later calls; no connection or subscription
     * happens here.
     */
    public ExtensionTalroTiaDataCoreLibraryGetList(TalroTiaDataCoreLibrary TalroTiaDataCoreLibrary) {
        this.talroTiaDataCoreLibrary = TalroTiaDataCoreLibrary;
    }

    /**
     * Returns INDUSTRY_CODE_LIST from the storage of the core for this market's code, the same
     * list object the storage holds. When nssMain is missing or has no core for that market it
     * logs and returns a fresh empty ArrayList instead.
     */
    public List<IndustryBaseInfo> getIndustryCodeListHK(UserMarket userMarket) {
        // getNssCore is called once for the check and again for the read, both times with the code
        // from MarketUtils.toMarketCode.
        if (talroTiaDataCoreLibrary.nssMain != null && talroTiaDataCoreLibrary.nssMain.getNssCore(MarketUtils.toMarketCode(userMarket)) != null)
            return talroTiaDataCoreLibrary.nssMain.getNssCore(MarketUtils.toMarketCode(userMarket)).context.getAsaStorage().INDUSTRY_CODE_LIST;
        else
            Log.e("TalroTiaDataCoreLibrary getIndustryCodeListHK", "Please connect server for the market");
        return new ArrayList<>();
    }

    /**
     * Same connected-core check as getIndustryCodeListHK, then picks the SH or SZ share industry
     * list by market; any other connected market logs and gets an empty list.
     */
    public List<IndustryBaseInfo> getIndustryCodeListSHSZ(UserMarket userMarket) {
        if (talroTiaDataCoreLibrary.nssMain != null && talroTiaDataCoreLibrary.nssMain.getNssCore(MarketUtils.toMarketCode(userMarket)) != null)
            switch (userMarket) {
                case SH:
                    return talroTiaDataCoreLibrary.nssMain.getNssCore(MarketUtils.toMarketCode(userMarket)).context.getAsaStorage().SH_SHARE_INDUSTRY_CODE_INFO_LIST;
                case SZ:
                    return talroTiaDataCoreLibrary.nssMain.getNssCore(MarketUtils.toMarketCode(userMarket)).context.getAsaStorage().SZ_SHARE_INDUSTRY_CODE_INFO_LIST;
                default:
                    Log.e("TalroTiaDataCoreLibrary getIndustryCodeListHK", "No matched market SH or SZ ?");
                    return new ArrayList<>();
            }
        else
            Log.e("TalroTiaDataCoreLibrary getIndustryCodeListHK", "Please connect server for the market");
        return new ArrayList<>();
    }

    /**
     * Same connected-core check; the US list holds maps of strings rather than IndustryBaseInfo
     * entries.
     */
    public List<Map<String,String>> getIndustryCodeListUS(UserMarket userMarket) {
        if (talroTiaDataCoreLibrary.nssMain != null && talroTiaDataCoreLibrary.nssMain.getNssCore(MarketUtils.toMarketCode(userMarket)) != null)
            return talroTiaDataCoreLibrary.nssMain.getNssCore(MarketUtils.toMarketCode(userMarket)).context.getAsaStorage().US_INDUSTRY_CODE_LIST;
        else
            Log.e("TalroTiaDataCoreLibrary getIndustryCodeListUS", "Please connect server for the market");
        return new ArrayList<>();
    }


    /**
     * Builds one stock ranking subscription. HK uses exchange "1" and the fixed 11-field list,
     * with the sort field chosen by the subtype; the three US sessions use session-specific fields
     * and add a sign filter for up, down and volume lists. Any other market builds nothing and
     * makes no call. startIndex is passed through unchanged.
     */
    public void subscribeStockTopList(UserMarket market, String page, IDataModel iDataModel, StockTopListType topListType, TopListSubtype topListSubtype, int startIndex) {
        String code = "";
        List<String> filters = new ArrayList<>();
        // Stays "D" unless a down subtype switches it, so the down list sorts ascending on the
        // same field the up list sorts descending on.
        String sortOrder = "D";
        SubscribeRankingListParametersModel subscribeListParameters = null;
        // Default HK field list; the US branch replaces it for each session.
        List<String> subscribedFields = Arrays.asList("1", "4", "34", "40", "36", "41", "42", "37", "85", "38", "39");
        if (market == UserMarket.HK) {
            switch (topListSubtype) {
                case Top_List_Down_HK:
                    code = "36";
                    // Top_List_Down_HK shares field "36" with the up list; only the order differs.
                    sortOrder = "A";
                    break;
                case Top_List_TransactionAmount_HK:
                    code = "37";
                    break;
                case Top_List_NumberOfTransactions_HK:
                    code = "39";
                    break;
                case Top_List_Volume_HK:
                    code = "38";
                    break;
                case Top_List_52WeeksHigh_HK:
                    code = "95";
                    break;
                case Top_List_52WeeksLow_HK:
                    code = "96";
                    break;

                // Top gainers, like any other subtype, sort on "36" descending.
                case Top_List_Up_HK:
                default:
                    code = "36";
                    break;
            }
            // HK stocks use exchange "1" with an empty filter list, so the subtype only changes
            // the field and order; the 52-week subtypes sort descending on "95" or "96".
            subscribeListParameters = new SubscribeRankingListParametersModel
                    (ListType.Stock_HK, topListType, page, iDataModel, market, "1", code, subscribedFields, sortOrder, startIndex, 0, new ArrayList<>(), false);
        } else if (market == UserMarket.US_PRE || market == UserMarket.US_CORE || market == UserMarket.US_POST) {
            // change and volume fields differ per US trading session
            String changeCode;
            String volumeCode;
            // US_POST lists some fields with a "US" suffix, while its change and volume codes here
            // carry none.
            if (market == UserMarket.US_PRE) {
                changeCode = "478";
                volumeCode = "467";
                subscribedFields = Arrays.asList("1", "4", "477", "478", "479", "474", "475", "485", "43", "467");
            } else if (market == UserMarket.US_CORE) {
                changeCode = "36";
                volumeCode = "38";
                subscribedFields = Arrays.asList("1", "4", "34", "40", "36", "41", "42", "37", "43", "38");
            } else {
                changeCode = "495";
                volumeCode = "468";
                subscribedFields = Arrays.asList("1", "4", "494US", "495US", "496US", "491", "492", "502US", "43", "468");
            }
            // Example: US_PRE with Top_List_Down_US gives code "478", order "A" and filter
            // "478<0"; US_POST with Top_List_Volume_US gives code "468" and filter "468>0".
            switch (topListSubtype) {
                case Top_List_Volume_US:
                    filters = Collections.singletonList(volumeCode + ">0");
                    code = volumeCode;
                    break;
                case Top_List_Down_US:
                    // A String plus two chars concatenates as text, so in US_CORE this yields
                    // "36<0".
                    filters = Collections.singletonList(changeCode + '<' + '0');
                    code = changeCode;
                    sortOrder = "A";
                    break;
                case Top_List_Up_US:
                    filters = Collections.singletonList(changeCode + '>' + '0');
                    code = changeCode;
                    break;
                // Subtypes without a US case, HK ones included, sort descending on "36" with no
                // filter, whatever the session.
                default:
                    code = "36";
                    break;
            }
            // The exchange is "US." plus the enum constant name; NYSE_M is remapped below because
            // a Java constant name cannot contain a hyphen.
            String exchange = "US." + topListType.toString();
            if(topListType == StockTopListType.NYSE_M)
                exchange = "US.NYSE-M";

            subscribeListParameters = new SubscribeRankingListParametersModel(ListType.Stock_US, topListType, page, iDataModel, market, exchange, code, subscribedFields, sortOrder, startIndex, 0, filters, false);
        }
        // Null only when the market matched no branch, such as SH or SZ.
        if (subscribeListParameters != null) {
            if (talroTiaDataCoreLibrary != null) talroTiaDataCoreLibrary.subscribeRankingList(subscribeListParameters);
        }
    }

    /**
     * Builds one index-list subscription with a 13-field list. HK sorts descending on "37" under
     * "HSIS." plus the index type name; SH, SZ and the US sessions sort ascending on "1", passing
     * "A" directly, so the local sortOrder is only used for HK.
     */
    public void subscribeIndexList(UserMarket market, String page, IDataModel iDataModel, IndexListType indexListType, int startIndex) {
        String code = "";
        String sortOrder = "D";
        List<String> subscribedFields = Arrays.asList("1", "4", "34", "40", "36", "41", "42", "37", "85", "38", "39", "43", "18");
        SubscribeRankingListParametersModel subscribeListParameters = null;

        if (market == UserMarket.HK) {
            code = "37";
            // An index type whose name is HSI gives "HSIS.HSI", the same string getDefaultSortCode
            // returns for LocalIndex_HK.
            String exchange = "HSIS." + indexListType.toString();
            subscribeListParameters = new SubscribeRankingListParametersModel
                    (ListType.LocalIndex_HK, indexListType, page, iDataModel, market, exchange, code, subscribedFields, sortOrder, startIndex, 0, new ArrayList<>(), false);
        } else if (market == UserMarket.SH || market == UserMarket.SZ) {
            code = "1";
            String name = indexListType.toString();
            // insert a dot between the letter prefix and the number, e.g. "CSI300" -> "CSI.300"
            Pattern numberPattern = Pattern.compile("[A-Z]\\d");
            Matcher m = numberPattern.matcher(name);
            // Stays -1 when a matched name starts with neither prefix; the subscription is still
            // sent with -1.
            int indexListTypeIndex = -1;
            if (m.find()) {
                name = name.substring(0, m.start() + 1) + "." + name.substring(m.start() + 1);
                // The prefix test runs on the dotted name, which leaves the letters before the dot
                // unchanged.
                if (name.startsWith("CSI")) {
                    indexListTypeIndex = 14;
                } else if (name.startsWith("SZSE")) {
                    indexListTypeIndex = 16;
                }
                // The int after the list type carries 14, 16 or -1, and the dotted name takes the
                // exchange position.
                subscribeListParameters = new SubscribeRankingListParametersModel(ListType.Index_SHSZ, indexListTypeIndex, indexListType, page, iDataModel, market, name, code, subscribedFields, "A", startIndex, 0, new ArrayList<>(), false);
            } else {
                // A name with no letter-digit pair sends nothing.
                Log.e("subscribeIndexList", "No match IndexListType. Please check!");
                return;
            }
        } else if (market == UserMarket.US_PRE || market == UserMarket.US_CORE || market == UserMarket.US_POST) {
            code = "1";
            // Concatenation calls the enum's toString, so this gives the same form as the explicit
            // toString used in the HK branch.
            String exchange = "US." + indexListType;
            subscribeListParameters = new SubscribeRankingListParametersModel(ListType.LocalIndex_US, indexListType, page, iDataModel, market, exchange, code, subscribedFields, "A", startIndex, 0, new ArrayList<>(), false);
        }
        if (subscribeListParameters != null) {
            if (talroTiaDataCoreLibrary != null) talroTiaDataCoreLibrary.subscribeRankingList(subscribeListParameters);
        }
    }

    /**
     * Builds a CBBC ranking for HK under group "2". Only five subtypes produce a code; other
     * markets leave the model null.
     */
    public void subscribeCbbcTopList(UserMarket market, String page, IDataModel iDataModel, CbbcTopListType cbbcTopListType, TopListSubtype topListSubtype, int startIndex) {
        String code = "";
        String sortOrder = "D";
        List<String> subscribedFields = Arrays.asList("1", "4", "34", "40", "36", "41", "42", "37", "85", "38", "39");
        SubscribeRankingListParametersModel subscribeListParameters = null;

        if (market == UserMarket.HK) {
            switch (topListSubtype) {
                case Top_List_Up_HK:
                    code = "36";
                    break;
                case Top_List_Down_HK:
                    code = "36";
                    sortOrder = "A";
                    break;
                case Top_List_TransactionAmount_HK:
                    code = "37";
                    break;
                case Top_List_NumberOfTransactions_HK:
                    code = "39";
                    break;
                case Top_List_Volume_HK:
                    code = "38";
                    break;
                case Top_List_52WeeksLow_HK:
                case Top_List_52WeeksHigh_HK:
                default:
                    // unsupported subtype, nothing is subscribed
                    code = "";
                    break;
            }

            subscribeListParameters = new SubscribeRankingListParametersModel
                    (ListType.CBBC_HK, cbbcTopListType, page, iDataModel, market, "2", code, subscribedFields, sortOrder, startIndex, 0, new ArrayList<>(), false);

        }

        // Both checks are needed: non-HK markets leave the model null, and HK with an unsupported
        // subtype leaves the code empty even though a model was built.
        if (subscribeListParameters != null && !code.equals("")) {
            if (talroTiaDataCoreLibrary != null) talroTiaDataCoreLibrary.subscribeRankingList(subscribeListParameters);
        }
    }

    /**
     * Same mapping as subscribeCbbcTopList, but for warrants under group "3" and typed by
     * WarrantTopListType; up and down share field "36" and differ only in order.
     */
    public void subscribeWarrantTopList(UserMarket market, String page, IDataModel iDataModel, WarrantTopListType warrantTopListType, TopListSubtype topListSubtype, int startIndex) {
        String code = "";
        String sortOrder = "D";
        List<String> subscribedFields = Arrays.asList("1", "4", "34", "40", "36", "41", "42", "37", "85", "38", "39");
        SubscribeRankingListParametersModel subscribeListParameters = null;

        if (market == UserMarket.HK) {

            switch (topListSubtype) {
                case Top_List_Up_HK:
                    code = "36";
                    break;
                case Top_List_Down_HK:
                    code = "36";
                    sortOrder = "A";
                    break;
                case Top_List_TransactionAmount_HK:
                    code = "37";
                    break;
                case Top_List_NumberOfTransactions_HK:
                    code = "39";
                    break;
                case Top_List_Volume_HK:
                    code = "38";
                    break;
                case Top_List_52WeeksLow_HK:
                case Top_List_52WeeksHigh_HK:
                default:
                    // unsupported subtype, nothing is subscribed
                    code = "";
                    break;
            }

            subscribeListParameters = new SubscribeRankingListParametersModel
                    (ListType.Warrant_HK, warrantTopListType, page, iDataModel, market, "3", code, subscribedFields, sortOrder, startIndex, 0, new ArrayList<>(), false);

        }

        if (subscribeListParameters != null && !code.equals("")) {
            if (talroTiaDataCoreLibrary != null) talroTiaDataCoreLibrary.subscribeRankingList(subscribeListParameters);
        }
    }

    /**
     * Builds one industry subscription for the ten accepted industry list types; any other type
     * only logs. It sends a ranking of industries for the up and down types or for any accepted
     * type with an empty industryCode, and a list inside one industry for a plain Industry_* type
     * with a non-empty industryCode.
     */
    public void subscribeIndustryList(UserMarket market, String page, IDataModel iDataModel, ListType listType, String industryCode, int startIndex) {
        if (listType == ListType.Industry_HK
                || listType == ListType.IndustryUp_HK
                || listType == ListType.IndustryDown_HK
                || listType == ListType.Industry_SH
                || listType == ListType.IndustryUp_SH
                || listType == ListType.IndustryDown_SH
                || listType == ListType.Industry_SZ
                || listType == ListType.IndustryUp_SZ
                || listType == ListType.IndustryDown_SZ
                || listType == ListType.Industry_US) {
            List<String> subscribedFields = Arrays.asList("1", "4", "34", "40", "36", "41", "42", "37", "85", "38", "39", "43", "18");
            SubscribeRankingListParametersModel subscribeListParameters = null;
            // Starts as the 13-field list; only the US sessions replace it in the per-industry
            // branch, so HK, SH and SZ keep all 13 fields there.
            List<String> subscribedFields1 = subscribedFields;
            List<String> filters = new ArrayList<>();
            String sortOrder = "D";
            String code = "1";
            // Goes in the slot where the other subscribe calls pass 0: 5 for up and down lists,
            // the industry list size for plain types with an empty code, and 0 for the
            // per-industry request.
            int updownNo = 0;
            // Short-circuit || reads industryCode only when the type is not up or down, so a null
            // industryCode throws NullPointerException only for the plain Industry_* types.
            if (listType == ListType.IndustryUp_HK
                    || listType == ListType.IndustryDown_HK
                    || listType == ListType.IndustryUp_SH
                    || listType == ListType.IndustryDown_SH
                    || listType == ListType.IndustryUp_SZ
                    || listType == ListType.IndustryDown_SZ
                    || industryCode.equals("")) {
                switch (listType) {
                    case IndustryDown_HK:
                    case IndustryDown_SH:
                    case IndustryDown_SZ:
                        updownNo = 5;
                        filters = Collections.singletonList("153<0");
                        sortOrder = "A";
                        break;
                    case IndustryUp_HK:
                    case IndustryUp_SH:
                    case IndustryUp_SZ:
                        updownNo = 5;
                        filters = Collections.singletonList("153>0");
                        break;
                    default:
                        // Reached for plain Industry_* types with an empty code. The count comes
                        // from getIndustryCodeListHK for the given market, so it is 0 when that
                        // market has no connected core.
                        updownNo = getIndustryCodeListHK(market).size();
                        // The filter here is a single empty string, not an empty list.
                        filters = Collections.singletonList("");
                        break;
                }
                // The group code is "10" for the SH up and down lists, "12" for SZ and "7"
                // otherwise, including the plain types with an empty code. These match
                // getDefaultSortCode for the up and down types.
                if(listType == ListType.IndustryUp_SH
                        || listType == ListType.IndustryDown_SH) code = "10";
                else if(listType == ListType.IndustryUp_SZ
                        || listType == ListType.IndustryDown_SZ) code = "12";
                else code = "7";
                // Industry rankings sort on "153" with this seven-field list instead of the stock
                // fields.
                subscribedFields1 = Arrays.asList("99", "104", "105", "115", "116", "153", "160");

                // The group code takes the exchange position and "153" the sort field; the int 6
                // sits where subscribeIndexList passes its index.
                subscribeListParameters = new SubscribeRankingListParametersModel
                        (listType, 6, "", page, iDataModel, market, code, "153", subscribedFields1, sortOrder, startIndex, updownNo, filters, false);
            } else {
                // The US sessions get a six-field list ending with "451". The industryCode takes
                // the exchange position, and the list sorts ascending on "1" with an empty filter
                // list.
                if (market == UserMarket.US_PRE) {
                    subscribedFields1 = Arrays.asList("4", "477", "478", "479", "43", "451");
                } else if (market == UserMarket.US_CORE) {
                    subscribedFields1 = Arrays.asList("4", "34", "40", "36", "43", "451");
                } else if (market == UserMarket.US_POST) {
                    subscribedFields1 = Arrays.asList("4", "494", "495", "479", "43", "451");
                }
                subscribeListParameters = new SubscribeRankingListParametersModel
                        (listType, "", page, iDataModel, market, industryCode, "1", subscribedFields1, "A", startIndex, 0, filters, false);
            }

            if (code.equals("")) return;

            // No null check on the model is needed here, since both branches build one.
            if (talroTiaDataCoreLibrary != null) talroTiaDataCoreLibrary.subscribeRankingList(subscribeListParameters);

        } else {
            Log.e("TalroTiaDataCoreLibrary", "Please input Industry_HK/SH/SZ or IndustryUp_HK/SH/SZ or IndustryDown_HK/SH/SZ or Industry_US parameter for the listType");
        }
    }

    /**
     * Cancels by page and market only. All five unsubscribe methods make this same call, so which
     * one is used makes no difference to the request.
     */
    public void unsubscribeStockTopList(String page, UserMarket market) {
        if (talroTiaDataCoreLibrary != null) {
            talroTiaDataCoreLibrary.sortUnsubscribe(page, market);
        }
    }

    public void unsubscribeIndexList(String page, UserMarket market) {
        if (talroTiaDataCoreLibrary != null) {
            talroTiaDataCoreLibrary.sortUnsubscribe(page, market);
        }
    }

    public void unsubscribeCbbcTopList(String page, UserMarket market) {
        if (talroTiaDataCoreLibrary != null) {
            talroTiaDataCoreLibrary.sortUnsubscribe(page, market);
        }
    }

    public void unsubscribeWarrantTopList(String page, UserMarket market) {
        if (talroTiaDataCoreLibrary != null) {
            talroTiaDataCoreLibrary.sortUnsubscribe(page, market);
        }
    }

    public void unsubscribeIndustryList(String page, UserMarket market) {
        if (talroTiaDataCoreLibrary != null) {
            talroTiaDataCoreLibrary.sortUnsubscribe(page, market);
        }
    }


    /**
     * Maps a market and list type to a fixed request id, or -1 when the pair has none. The market
     * only selects the group: HK, SH and SZ share one switch, so SZ with Stock_HK returns 6 and HK
     * with Index_SHSZ returns 17. Markets outside both groups return -1.
     */
    public static int getSortReqId(UserMarket userMarket, ListType listType) {
        if (userMarket == UserMarket.US_CORE || userMarket == UserMarket.US_PRE || userMarket == UserMarket.US_POST) {
            switch (listType) {
                case LocalIndex_US:
                    return 20;
                case Labels_US:
                    return 21;
                case Stock_US:
                    return 22;
                default:
                    return -1;
            }
        } else if (userMarket == UserMarket.HK || userMarket == UserMarket.SH || userMarket == UserMarket.SZ) {
            // Stock, CBBC and warrant lists and the HK industry up and down lists share id 6. The
            // SH and SZ industry types fall to -1.
            switch (listType) {
                case Stock_HK:
                case CBBC_HK:
                case Warrant_HK:
                case IndustryUp_HK:
                case IndustryDown_HK:
                    return 6;
                case Index_SHSZ:
                    return 17;
                case LocalIndex_HK:
                    return 3;
                case Industry_HK:
                    return 2;
                case AHShares_HK:
                    return 15;
                default:
                    return -1;
            }
        }
        return -1;
    }

    /**
     * Returns the item a list starts with, as an Object of the enum for that list:
     * StockTopListType, WarrantTopListType or CbbcTopListType for HK, and StockItemsUS for US
     * stocks. Every other pair, SH and SZ included, returns null, which the helpers below treat as
     * having no item.
     */
    public static Object getDefaultListTypeItem(UserMarket userMarket, ListType listType) {
        if (userMarket == UserMarket.HK) {
            switch (listType) {
                case Stock_HK:
                    return StockTopListType.All;
                case Warrant_HK:
                    return WarrantTopListType.WAR_INL;
                case CBBC_HK:
                    return CbbcTopListType.BEAR;
                default:
                    return null;
            }
        } else if (userMarket == UserMarket.US_PRE || userMarket == UserMarket.US_CORE || userMarket == UserMarket.US_POST) {
            switch (listType) {
                case Stock_US:
                    return StockItemsUS.TURNOVER;
                default:
                    return null;
            }
        }
        return null;

    }

    /**
     * Default code for the exchange position of a subscription. "1", "3" and "2" are the HK stock,
     * warrant and CBBC groups used by the subscribe methods, and the industry up and down codes
     * match subscribeIndustryList. Other HK, SH and SZ types return "1", other US types return "",
     * and other markets return "1".
     */
    public static String getDefaultSortCode(UserMarket userMarket, ListType listType) {
        if (userMarket == UserMarket.HK || userMarket == UserMarket.SH || userMarket == UserMarket.SZ) {
            switch (listType) {
                case Stock_HK:
                    return "1";
                case Warrant_HK:
                    return "3";
                case CBBC_HK:
                    return "2";
                case LocalIndex_HK:
                    // Same "HSIS." prefix form that subscribeIndexList builds.
                    return "HSIS.HSI";
                case Industry_HK:
                    return "0001";
                case IndustryUp_HK:
                case IndustryDown_HK:
                    return "7";
                case IndustryUp_SH:
                case IndustryDown_SH:
                    return "10";
                case IndustryUp_SZ:
                case IndustryDown_SZ:
                    return "12";
                default:
                    return "1";
            }
        } else if (userMarket == UserMarket.US_PRE || userMarket == UserMarket.US_CORE || userMarket == UserMarket.US_POST) {
            switch (listType) {
                case Stock_US:
                    // Same "US." prefix form that the US stock and index subscriptions build.
                    return "US.NASDAQ";
                case LocalIndex_US:
                    return "US.NDI3K";
                case Labels_US:
                    return "MS.31010010";
                default:
                    return "";
            }
        }
        return "1";

    }

    /**
     * Default sort field for a list. HK ignores listTypeItem. For Stock_US the field depends on
     * the item and the session: a change field for no item, UP or DOWN, and a turnover field for
     * TURNOVER.
     */
    public static String getDefaultSortFields(UserMarket userMarket, ListType listType, Object listTypeItem) {
        if (userMarket == UserMarket.HK) {
            switch (listType) {
                case Stock_HK:
                case CBBC_HK:
                case Warrant_HK:
                    return "36";
                case LocalIndex_HK:
                    return "37";
                case IndustryUp_HK:
                case IndustryDown_HK:
                    return "153";
                default:
                    return "1";
            }
        } else if (userMarket == UserMarket.US_PRE || userMarket == UserMarket.US_CORE || userMarket == UserMarket.US_POST) {
            // A null item gives null here and takes the null branch below.
            String listTypeItemStr = getListTypeItemString(userMarket, listType, listTypeItem);
            switch (listType) {
                case Stock_US:
                    if (listTypeItemStr == null) {
                        // US_CORE gives "40" here. replaceAll removes every "US" from "495US",
                        // leaving "495".
                        if (userMarket == UserMarket.US_PRE) return "478";
                        else if (userMarket == UserMarket.US_CORE) return "40";
                        else return "495US".replaceAll("US", "");
                    } else if (listTypeItemStr.equals(StockItemsUS.UP.toString()) || listTypeItemStr.equals(StockItemsUS.DOWN.toString())) {
                        if (userMarket == UserMarket.US_PRE) return "478";
                        else if (userMarket == UserMarket.US_CORE) return "40";
                        else return "495US".replaceAll("US", "");
                    } else if (listTypeItemStr.equals(StockItemsUS.TURNOVER.toString())) {
                        // The turnover fields per session are "485", "37" and "502US"; unlike the
                        // change field, the post-session one keeps its suffix.
                        if (userMarket == UserMarket.US_PRE) return "485";
                        else if (userMarket == UserMarket.US_CORE) return "37";
                        else return "502US";
                    }
                    // any other item uses the default sort field below
                case LocalIndex_US:
                case Labels_US:
                    return "1";
                default:
                    return "";
            }
        }
        return "1";

    }

    /**
     * Descending sorts always filter with ">0", except IndustryDown_HK, which always filters with
     * "<0". Ascending sorts use "<" only for the change-like codes listed below. For example,
     * Stock_HK with "A", "36" and item L gives "36<0&457=L", and with "D" it gives "36>0&457=L".
     */
    public static List<String> getDefaultSortFilters(UserMarket userMarket, ListType listType, String sortOrder, Object listTypeItem, String sortCode) {
        // Called first, so an item name that is not a constant of the list's enum throws before
        // any filter is built.
        String listTypeItemString = getListTypeItemString(userMarket, listType, listTypeItem);
        // these sort fields filter with "<" instead of ">"
        boolean getSmallerValue = (sortCode.equals("36") ||
                (sortCode.equals("") && userMarket == UserMarket.HK && (listType == ListType.Stock_HK
                        || listType == ListType.Warrant_HK || listType == ListType.CBBC_HK)) ||
                sortCode.equals("40") ||
                sortCode.equals("478") ||
                sortCode.equals("479") ||
                sortCode.equals("495") ||
                sortCode.equals("496"));
        // The operator is computed from the sort code as passed in, before any empty code is
        // defaulted below. The HK clause for an empty code gives "<" for the "36" that Stock_HK,
        // Warrant_HK and CBBC_HK default to.
        String operator = getSmallerValue ? "<" : ">";
        if (userMarket == UserMarket.HK) {
            switch (listType) {
                case Stock_HK:
                    sortCode = sortCode.equals("") ? "36" : sortCode;
                    // Codes "37", "95" and "96" all filter on "37". For example, sortCode "95"
                    // with order "D" and item S gives "37>0&457=S".
                    if (sortCode.equals("37") || sortCode.equals("95") || sortCode.equals("96"))
                        sortCode = "37";

                    // Item All adds no "457" clause and gives the same text as the fallback after
                    // this block; L, M and S append "&457=" and the item name.
                    if (listTypeItemString != null) {
                        if (listTypeItemString.equals(StockTopListType.All.toString())) {
                            return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0" : sortCode + ">0");
                        } else if (listTypeItemString.equals(StockTopListType.L.toString())) {
                            return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0&457=L" : sortCode + ">0&457=L");
                        } else if (listTypeItemString.equals(StockTopListType.M.toString())) {
                            return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0&457=M" : sortCode + ">0&457=M");
                        } else if (listTypeItemString.equals(StockTopListType.S.toString())) {
                            return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0&457=S" : sortCode + ">0&457=S");
                        }
                    }
                    return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0" : sortCode + ">0");
                // Index and industry lists get a single empty-string filter, not an empty list.
                case LocalIndex_HK:
                case Industry_HK:
                    return Collections.singletonList("");
                case Warrant_HK:
                    sortCode = sortCode.equals("") ? "36" : sortCode;

                    // Warrant items append "&16=" and the item name. With "A", an empty code and
                    // item PUT the result is "36<0&16=PUT", since the empty code on Warrant_HK
                    // already set the "<" operator.
                    if (listTypeItemString != null) {
                        if (listTypeItemString.equals(WarrantTopListType.CALL.toString())) {
                            return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0&16=CALL" : sortCode + ">0&16=CALL");
                        } else if (listTypeItemString.equals(WarrantTopListType.PUT.toString())) {
                            return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0&16=PUT" : sortCode + ">0&16=PUT");
                        } else if (listTypeItemString.equals(WarrantTopListType.WAR_INL.toString())) {
                            return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0&16=WAR_INL" : sortCode + ">0&16=WAR_INL");
                        }
                    }
                    return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0" : sortCode + ">0");
                case CBBC_HK:
                    sortCode = sortCode.equals("") ? "36" : sortCode;

                    // BEAR and BULL append "&16=" in the same way as the warrant items.
                    if (listTypeItemString != null) {
                        if (listTypeItemString.equals(CbbcTopListType.BEAR.toString())) {
                            return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0&16=BEAR" : sortCode + ">0&16=BEAR");
                        } else if (listTypeItemString.equals(CbbcTopListType.BULL.toString())) {
                            return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0&16=BULL" : sortCode + ">0&16=BULL");
                        }
                    }
                    return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0" : sortCode + ">0");
                // The industry up and down filters ignore sortOrder and the operator.
                case IndustryUp_HK:
                    sortCode = sortCode.equals("") ? "153" : sortCode; //153 use > 0
                    return Collections.singletonList(sortCode + ">0");
                case IndustryDown_HK:
                    sortCode = sortCode.equals("") ? "153" : sortCode;
                    return Collections.singletonList(sortCode + "<0");

                // Other HK types default an empty code to "1". The operator stays ">" for them,
                // because the empty-code clause covers only three types, so "A" gives "1>0".
                default:
                    sortCode = sortCode.equals("") ? "1" : sortCode;
                    return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0" : sortCode + ">0");
            }
        } else if (userMarket == UserMarket.US_PRE || userMarket == UserMarket.US_CORE || userMarket == UserMarket.US_POST) {
            // Example: US_CORE, item TURNOVER, empty sortCode and order "A": the code defaults to
            // "37", the operator stays ">" and the result is "37>0". With item UP the code
            // defaults to "40" and the result is "40<0".
            switch (listType) {
                case Stock_US:
                    String changeCode;
                    String turnoverCode;
                    if (userMarket == UserMarket.US_PRE) {
                        changeCode = "478";
                        turnoverCode = "485";
                    } else if (userMarket == UserMarket.US_CORE) {
                        changeCode = "40";
                        turnoverCode = "37";
                    } else {
                        // Removing "US" leaves "495", one of the codes that set "<" above; "502US"
                        // keeps its suffix.
                        changeCode = "495US".replaceAll("US", "");
                        turnoverCode = "502US";
                    }
                    if (listTypeItemString == null) {
                        sortCode = sortCode.equals("") ? changeCode : sortCode;
                    } else if (listTypeItemString.equals(StockItemsUS.UP.toString()) || listTypeItemString.equals(StockItemsUS.DOWN.toString())) {
                        sortCode = sortCode.equals("") ? changeCode : sortCode;
                    } else if (listTypeItemString.equals(StockItemsUS.TURNOVER.toString())) {
                        sortCode = sortCode.equals("") ? turnoverCode : sortCode;
                    } else {
                        sortCode = sortCode.equals("") ? changeCode : sortCode;
                    }
                    // the change codes filter with "<", also when sortCode was empty and defaulted above
                    operator = sortCode.equals(changeCode) ? "<" : operator;
                    // Descending ignores the operator, so US_PRE with "D" and an empty code gives
                    // "478>0".
                    return Collections.singletonList(sortOrder.equals("A") ? sortCode + operator + "0" : sortCode + ">0");
                case Labels_US:
                case LocalIndex_US:
                    // Labels and US index lists get this same filter of four "451=" alternatives
                    // joined by "|", whatever the order and code.
                    return Collections.singletonList("451=NASDAQ|451=NYSE|451=NYSE-M|451=ARCA");
                default:
                    return Collections.singletonList("");
            }
        }
        // SH, SZ and other markets get a single empty filter.
        return Collections.singletonList("");
    }

    /**
     * Default order "A" or "D". HK sorts descending for the stock, warrant, CBBC and IndustryUp_HK
     * lists and ascending for the rest, IndustryDown_HK included. For US only Stock_US with item
     * UP returns "D".
     */
    public static String getDefaultSortOrder(UserMarket userMarket, ListType listType, Object item) {
        if (userMarket == UserMarket.HK) {
            switch (listType) {

                case Stock_HK:
                case Warrant_HK:
                case CBBC_HK:
                case IndustryUp_HK:
                    return "D";
                default:
                    return "A";
            }
        } else if (userMarket == UserMarket.US_PRE || userMarket == UserMarket.US_CORE || userMarket == UserMarket.US_POST) {
            // String.valueOf turns a null item into the text "null", which is why Stock_US checks
            // for that text below; an item whose text is empty returns "A" before the switch.
            String stringItem = String.valueOf(item);
            if (stringItem.isEmpty()) return "A";
            else {
                switch (listType) {
                    case Stock_US:
                        // A non-null item that is not a StockItemsUS constant name makes valueOf
                        // throw IllegalArgumentException; any constant other than UP falls through
                        // to the "A" cases.
                        if (stringItem.equals("null")) return "A";
                        else if (StockItemsUS.valueOf(stringItem) == StockItemsUS.UP) return "D";
                    case LocalIndex_US:
                    case Labels_US:
                    default:
                        return "A";
                }
            }
        }
        return "A";

    }

    /**
     * Goes through valueOf, so the item's text must be an exact constant name of the enum for the
     * list type, or IllegalArgumentException is thrown. A null item, an empty text, or a type with
     * no mapping here, gives null.
     */
    public static String getListTypeItemString(UserMarket userMarket, ListType listType, Object listTypeItem) {
        // String.valueOf of null yields "null", not null, so the check below also tests
        // listTypeItem itself.
        String listTypeItemString = String.valueOf(listTypeItem);
        if (listTypeItem == null || listTypeItemString.isEmpty()) return null;
        if (userMarket == UserMarket.HK) {
            switch (listType) {

                // valueOf followed by toString checks the item text by name against this list's
                // own enum. An item from another enum passes only if this enum has a constant of
                // the same name.
                case Stock_HK:
                    return StockTopListType.valueOf(listTypeItemString).toString();
                case Warrant_HK:
                    return WarrantTopListType.valueOf(listTypeItemString).toString();
                case CBBC_HK:
                    return CbbcTopListType.valueOf(listTypeItemString).toString();
                default:
                    return null;
            }
        } else if (userMarket == UserMarket.US_PRE || userMarket == UserMarket.US_CORE || userMarket == UserMarket.US_POST) {
            switch (listType) {
                case Stock_US:
                    // There is no default here, so other US list types fall out of the switch to
                    // the null return.
                    return StockItemsUS.valueOf(listTypeItemString).toString();
            }

        }
        return null;

    }

    /**
     * Takes no input and returns the constant false.
     */
    public static boolean isAuthorized() {
        return false;
    }

}
