/*
 * Caches one device identifier that initIMEI fills and IMEI reads; before initIMEI runs, IMEI
 * returns an empty string.
 */
package com.talrotia.app.utrade.util

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

object IMEIUtil {


    private var imei: String = ""
    private const val DEFAULT_IMEI = "TAB"
    val IMEI: String
        get() = imei

    fun initIMEI(context: Context) {
        runCatching {
            val tm =
                context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.let {
                imei = if (tm.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                    DEFAULT_IMEI
                } else {
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm.imei else tm.deviceId)!!
                }
            }

        }.onFailure { imei = DEFAULT_IMEI }
        if (imei.isEmpty()) imei = DEFAULT_IMEI
    }
}
