/*
 * Labels which market-data list something refers to; the suffix names the market, and only the HK,
 * SH and SZ industry lists have Up and Down variants.
 */
package com.talrotia.datacorelibrary.model;

/**
 * 市场数据列表类型
 * 用于标识相应列表的类型
 */
public enum ListType {
    //港股
    Stock_HK,
    Warrant_HK,
    CBBC_HK,
    LocalIndex_HK,
    Industry_HK,
    IndustryUp_HK,
    IndustryDown_HK,
    AHShares_HK,

    //SHSZ
    Index_SHSZ,
    //sh
    Industry_SH,
    IndustryUp_SH,
    IndustryDown_SH,
    //sz
    Industry_SZ,
    IndustryUp_SZ,
    IndustryDown_SZ,
    //US
    LocalIndex_US,
    Stock_US,
    Labels_US,
    Industry_US
}
