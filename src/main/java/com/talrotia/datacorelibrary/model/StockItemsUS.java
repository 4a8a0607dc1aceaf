/*
 * Three US stock item kinds, UP, DOWN and TURNOVER, with no attached values.
 */
package com.talrotia.datacorelibrary.model;

public enum StockItemsUS {
    UP,
    DOWN,
    TURNOVER;

}
