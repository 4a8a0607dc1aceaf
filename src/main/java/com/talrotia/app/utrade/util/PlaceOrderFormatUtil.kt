/*
 * Holds a single process-wide mutable flag, isLeftMinusRightAdd, which defaults to true.
 */
package com.talrotia.app.utrade.util

object PlaceOrderFormatUtil {

    object Config {

        var isLeftMinusRightAdd = true
    }
}
