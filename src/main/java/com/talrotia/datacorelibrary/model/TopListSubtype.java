/*
 * Ten top-list kinds, of which seven end in _HK and three in _US. The type holds no fields or
 * methods.
 */
package com.talrotia.datacorelibrary.model;

public enum TopListSubtype {
    Top_List_Up_HK,
    Top_List_Down_HK,
    Top_List_TransactionAmount_HK,
    Top_List_Volume_HK,
    Top_List_NumberOfTransactions_HK,
    Top_List_52WeeksHigh_HK,
    Top_List_52WeeksLow_HK,
    Top_List_Up_US,
    Top_List_Down_US,
    Top_List_Volume_US
}
