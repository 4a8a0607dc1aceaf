package com.talrotia.app.utrade

/**
 * The build variants the app is built in; the current one is BuildConfig.BUILD_VARIANT.
 */
enum class BuildVariant(private val variantName: String) {
    DEBUG("debug"),
    UAT("uat"),
    RELEASE("release");

    fun isCurrentVariant(): Boolean = BuildConfig.BUILD_VARIANT == variantName

    companion object {
        /**
         * The version shown to the user, e.g. on the log-in and splash screens.
         */
        val versionName: String = BuildConfig.VERSION_NAME
    }
}
