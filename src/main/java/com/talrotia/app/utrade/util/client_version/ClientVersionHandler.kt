/*
 * Runs a client version check through the injected use case and publishes each result in a state
 * flow, as a wrapper that pairs the status with a show flag. postCheckClientVersion sets the flag
 * to true for every emitted result. dismissDialog and setCheckCheckClientVersionStatus replace the
 * wrapper with the flag false and keep the last status by default. The companion helpers need no
 * instance: goToMarket opens a chooser limited to the market package, isMarketAppInstalled probes
 * the installed packages, and exitApplication kills the process.
 */
package com.talrotia.app.utrade.util.client_version

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process

import com.talrotia.app.utrade.data.domain.CheckClientVersionStatus
import com.talrotia.app.utrade.data.domain.GetCheckClientVersionUseCase
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.IMEIUtil

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Checks the client version and exposes the result as UI state,
 * with helpers to open the market and exit the app
 */
class ClientVersionHandler(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val checkClientVersion: GetCheckClientVersionUseCase
) {
    /**
     * Starts as null, so collectors see null until the first check result or dismissal.
     */
    private val _checkCheckClientVersionStatus = MutableStateFlow<ClientVersionStatusWrapper?>(null)
    val checkCheckClientVersionStatus: StateFlow<ClientVersionStatusWrapper?> = _checkCheckClientVersionStatus.asStateFlow()

    /**
     * isShow separates "a result exists" from "the dialog should be visible", so hiding never
     * discards the status.
     */
    data class ClientVersionStatusWrapper(
        val status: CheckClientVersionStatus?,
        val isShow: Boolean
    )

    /**
     * The default argument reads the current status, so a call with no argument hides the dialog
     * and keeps the last result; if the state is still null, the status stays null.
     */
    fun setCheckCheckClientVersionStatus(
        status: CheckClientVersionStatus? = checkCheckClientVersionStatus.value?.status
    ) {
        _checkCheckClientVersionStatus.update {
            ClientVersionStatusWrapper(
                status = status,
                isShow = false
            )
        }
    }

    fun dismissDialog() {
        setCheckCheckClientVersionStatus()
    }

    /**
     * Suspends until the use case flow completes; each emission replaces the whole wrapper, so
     * only the latest result survives, always with isShow true.
     */
    suspend fun postCheckClientVersion() {
        checkClientVersion(
            "5.0.0.0",
            IMEIUtil.IMEI
        ).collect { result ->
            _checkCheckClientVersionStatus.update {
                ClientVersionStatusWrapper(
                    status = result.successData,
                    isShow = true
                )
            }
        }
    }

    companion object {
        @Throws(Exception::class)
        fun goToMarket(context: Context) {
            val goToMarket = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.packageName)
            )
            // Resolves every activity that can handle the market URI; if there is none it throws,
            // which is why the function declares @Throws.
            val list = context.packageManager.queryIntentActivities(goToMarket, 0)
                .takeIf { it.isNotEmpty() } ?: throw Exception()
            val otherList = mutableListOf<Intent>()
            // Keeps only resolvers whose package is the market package, each as its own copy of
            // the intent pinned to that package.
            for (resolveInfo in list) {
                val newIntent = Intent(goToMarket)
                val packageName = resolveInfo.activityInfo.packageName
                if (packageName == "com.android.vending") { // market
                    newIntent.setPackage(packageName)
                    otherList.add(newIntent)
                }
            }
            // removeAt(0) takes the first kept intent as the chooser target and passes the rest as
            // initial intents; if no resolver matched, removeAt throws IndexOutOfBoundsException
            // on the empty list.
            Intent.createChooser(
                otherList.removeAt(0), SR.strings.check_client_version_android_filter_market.getString(
                    context
                )
            )?.run {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, otherList.toTypedArray())
                context.startActivity(this)
            }
        }

        fun isMarketAppInstalled(context: Context): Boolean {
            // Any exception from the package query yields false, as do a null package manager or
            // no match; API 33 (TIRAMISU) and above use the PackageInfoFlags overload.
            return runCatching {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager?.getInstalledPackages(PackageManager.PackageInfoFlags.of(0))
                } else {
                    context.packageManager?.getInstalledPackages(0)
                })?.find {
                    it.packageName.equals("com.android.vending")
                }?.let {
                    true
                } ?: false
            }.getOrDefault(false)
        }
        fun exitApplication() {
            // The throw runs only if System.exit returns, and runCatching absorbs it, so in that
            // case the call returns normally.
            runCatching {
                Process.killProcess(Process.myPid())
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
        }
    }
}
