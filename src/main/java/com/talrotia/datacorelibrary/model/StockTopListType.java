/*
 * Markets for US top lists: All, plus exchange entries that also appear in SortCodeUS.
 */
package com.talrotia.datacorelibrary.model;

/**
 * 美股TopList相关市场类型
 */
public enum StockTopListType {
    All,
    L,
    M,
    S,
    NASDAQ,
    NYSE,
    NYSE_M,
    ARCA
}
