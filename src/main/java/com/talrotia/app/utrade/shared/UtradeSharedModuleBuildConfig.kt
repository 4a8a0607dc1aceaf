/*
 * Holds fixed build constants: trade API version, build variant, UAT build version and app version
 * name.
 */
package com.talrotia.app.utrade.shared

object UtradeSharedModuleBuildConfig {

    val TRADE_API_VERSION: String = "1.0"

    // build variant
    val BUILD_VARIANT: String = "release"

    // versions
    val UAT_BUILD_VERSION: String = "b26d"
    val APP_VERSION_NAME: String = "0.0.1"
}
