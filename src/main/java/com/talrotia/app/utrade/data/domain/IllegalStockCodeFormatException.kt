/*
 * Argument error with a fixed message for a stock code in an invalid format.
 */
package com.talrotia.app.utrade.data.domain

class IllegalStockCodeFormatException :
    IllegalArgumentException("The Stock code is not in valid format")
