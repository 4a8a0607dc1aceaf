package com.talrotia.datacorelibrary.model;

/**
 * Names overlap StockTopListType and IndexListType, but these are separate enums with no
 * conversion between them.
 */
public enum SortCodeUS {
    NDI3K,    // US only - NDI3K
    SPI500,    // US only - SPI500
    DJI30,    // US only - DJI30
    NASDAQ,    // US only - Listed on NASDAQ
    NYSE,    // US only - Listed on NYSE
    NYSE_M,    // US only - Listed on NYSE MKT
    ARCA    // US only - Listed on NYSE Arca
}
