/*
 * Index identifiers for selecting an index list; the constants carry no attached values.
 */
package com.talrotia.datacorelibrary.model;

public enum IndexListType {
    HSI,
    CEI,
    CCI,
    MLH,
    HCL,
    HCM,
    HCS,
    TEH,
    CSI000010,
    CSI000009,
    CSI000002,
    SZSE399001,
    SZSE399004,
    SZSE399107,
    SZSE399015,
    NDI3K,
    SPI500,
    DJI30
}
