package com.talrotia.datacorelibrary.model;

/**
 * 港股Top List相关市场类型
 * CBBC Top List
 */
public enum CbbcTopListType {
    /**
     * Only two directions exist; a switch over this enum must cover both.
     */
    BEAR,
    BULL
}
