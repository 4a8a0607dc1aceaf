package com.talrotia.app.utrade.debug

import com.talrotia.app.utrade.BuildVariant

/**
 * main app object for holding the debug configuration of the features
 */
object DebugConfiguration {

    /**
     * true if the app is a debug build and
     * will be false if the build is built for release
     */
    fun isDebugging(): Boolean = BuildVariant.DEBUG.isCurrentVariant()

    /**
     * true if the app is a UAT build or a debug build
     */
    fun isUAT(): Boolean = BuildVariant.UAT.isCurrentVariant() || isDebugging()

    /**
     * logging
     */
    val logging: Option = Option(true)

    /**
     * navigation
     */
    val navigation: Option = Option(true)

    /**
     * intent
     */
    val intent: Option = Option(true)

    /**
     * webView
     */
    val webView: Option = Option(true)

    /**
     * Reading isEnabled in a non-debug build always gives false, whatever was passed in. UAT
     * builds count as non-debug here because only isDebugging is checked.
     */
    class Option(isEnabled: Boolean) {

        /**
         * true only if the option was created enabled and the app is a debug build
         */
        val isEnabled: Boolean = isEnabled
            get() = field && isDebugging()
    }
}
