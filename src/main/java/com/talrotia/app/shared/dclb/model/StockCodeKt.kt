/*
 * Holds the shared regex that StockCode's HK formats use to strip leading zeros.
 */
package com.talrotia.app.shared.dclb.model

/**
 * The lookahead keeps one zero, so "00700" becomes "700" and "000" becomes "0".
 */
internal val LEADING_ZERO_REGEX = Regex("^0+(?!$)")
