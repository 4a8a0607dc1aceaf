/*
 * Decides the two-factor step a login response needs and drives it through callbacks, and starts
 * or links to an external token app. handle2faLogin maps the response's mode to a Login2faType. A
 * NONE mode either proceeds at once or checks a stored expiry moment and may show a download
 * dialog, while any other mode opens a validation dialog. Parsing, display and midnight truncation
 * all share one fixed GMT+08:00 zone. startTokenApp builds a parameter string, encrypts it with
 * tfaEncrypt and URL-encodes it before passing it to the token app as an extra.
 */
package com.talrotia.app.utrade.util.login.tfa

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import com.talrotia.app.shared.AppLocale
import com.talrotia.app.shared.getCurrentAppLocale
import com.talrotia.app.shared.codec.urlencoder.urlEncode
import com.talrotia.app.utrade.feature.login.tfa.Login2faActionCallback
import com.talrotia.app.utrade.shared.api.model.UserLoginResponseStruct
import com.talrotia.app.utrade.shared.login.aesLoginDecrypt
import com.talrotia.app.utrade.shared.login.aesLoginEncrypt
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.login.TradeLoginUtil.LoginError
import com.talrotia.app.utrade.util.login.TradeLoginUtil.LoginResultCallback
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object Login2faUtil {
    private const val TAG: String = "Login2faUtil"
    private const val KEY_BIC                 = "bic"
    private const val KEY_SRCAPP              = "srcapp"
    private const val KEY_PARAM               = "para"

    /**
     * Both formatters and getCalendar share this zone, so parsing, display and day arithmetic give
     * the same day whatever zone the device uses.
     */
    private val timezone = TimeZone.getTimeZone("GMT+08:00")
    /**
     * Reads the server's compact timestamp form. A string that does not match makes parse throw,
     * and handle2faLogin catches that.
     */
    private val fromFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).apply {
        this.timeZone = timezone
    }
    private val displayFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).apply {
        this.timeZone = timezone
    }

    /**
     * Returns nothing: each path ends by calling onProceedLogin or resultCallback, or by showing a
     * dialog whose lambdas call them later.
     */
    fun handle2faLogin(
        context: Context,
        onProceedLogin: () -> Unit,
        onSecondLoginSuccess: (UserLoginResponseStruct) -> Unit,
        data: UserLoginResponseStruct,
        sessionId: String,
        username: String,
        login2faActionCallback: Login2faActionCallback,
        resultCallback: LoginResultCallback
    ) {
        // A null or unknown twoFactorMode becomes NONE, so it takes the expiry branch below, not
        // the validation dialog.
        val type = Login2faType.fromCode(data.twoFactorMode)

        when (type) {
            Login2faType.NONE -> {

                // Without an activated token there is nothing to check, and the else below
                // proceeds straight away.
                if (data.isTokenActivated()) {
                    if (data.isValidTokenActivateExpiryDate() && data.isValidTokenActivationDate()) {
                        try {
                            // Both values are read from the expiry field. A null there throws into
                            // the catch, which reports RTN00001.
                            val startStr: String = data.swtoken_activate_expiry_date ?: throw Exception()
                            val endStr: String = data.swtoken_activate_expiry_date ?: throw Exception()

                            val startStrMs = fromFormat.parse(startStr)?.time ?: throw Exception()
                            // The display string comes from the parsed start instant, formatted as
                            // yyyy/MM/dd in GMT+08:00.
                            val endStrDateStr = displayFormat.format(startStrMs)
                            val endStrMs = fromFormat.parse(endStr)?.time ?: throw Exception()

                            // Midnight after the parsed day. For example, a value at 09:30 on day
                            // D gives 00:00 of day D+1 in GMT+08:00.
                            val startDateEnd = getCalendar()
                                .apply {
                                    setAndResetTime(this, startStrMs)
                                    this.add(
                                        Calendar.DAY_OF_YEAR,
                                        1,
                                    )
                                }
                                .timeInMillis

                            val currentMs = System.currentTimeMillis()

                            // A moment still in the future lets login go on with no dialog; an
                            // equal or earlier moment goes to the dialog.
                            if (endStrMs > currentMs) {
                                onProceedLogin.invoke()
                            } else {
                                // The boolean is true once now has reached midnight after the
                                // parsed day: at 23:00 of day D it is false, and at 00:00 of D+1
                                // it is true. Cancelling maps to onLoginCancelled, and the third
                                // lambda maps to onError with no message.
                                login2faActionCallback.display2faTokenAppDownloadDialog(
                                    onProceedLogin,
                                    {
                                        resultCallback.onLoginCancelled()
                                    },
                                    {
                                        resultCallback.onError(
                                            context,
                                            LoginError.ErrorWithoutMessage,
                                        )
                                    },
                                    startDateEnd <= currentMs,
                                    endStrDateStr,
                                )
                            }
                        } catch (error: Throwable) {
                            // Catching Throwable also catches exceptions thrown by onProceedLogin
                            // or the dialog call inside the try, so those end here as an RTN00001
                            // error too.
                            resultCallback.onError(
                                context,
                                LoginError.InvalidRequestErrorByMessage(
                                    SR.strings.RTN00001.getString(context),
                                ),
                            )
                        }
                    } else {
                        // When either date check fails, the dialog gets true and an empty date
                        // string, because no date was parsed.
                        login2faActionCallback.display2faTokenAppDownloadDialog(
                            onProceedLogin,
                            {
                                resultCallback.onLoginCancelled()
                            },
                            {
                                resultCallback.onError(
                                    context,
                                    LoginError.ErrorWithoutMessage,
                                )
                            },
                            true,
                            "",
                        )
                    }
                } else {
                    onProceedLogin.invoke()
                }
            }

            else -> {
                // Every mode other than NONE goes to the validation dialog, which receives the
                // mode and the session id. Its success is reported through onSecondLoginSuccess.
                login2faActionCallback.display2faValidationDialog(
                    context,
                    onSecondLoginSuccess,
                    {
                        resultCallback.onError(
                            context,
                            LoginError.ErrorWithoutMessage,
                        )
                    },
                    type,
                    sessionId,
                    data.userCode.takeIf {
                        it != null
                    } ?: username,
                )
            }
        }
    }

    private fun getCalendar(): Calendar = Calendar.getInstance(timezone, Locale.CHINA)
    /**
     * Moves the calendar to 00:00:00.000 of the same day in its own zone, leaving the date as it
     * was.
     */
    private fun setAndResetTime(calendar: Calendar, timeInMillis: Long) {
        calendar.timeInMillis = timeInMillis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /**
     * Opens the help page for the current app language in whatever handles ACTION_VIEW. Each
     * AppLocale value picks its own page suffix.
     */
    fun downloadTokenApp(context: Context) {
        val tokenAppUrl = String.format(
            Locale.CHINA,
            "https://www.trading.example/hk/doc/app-guide-%s.html",
            context.getCurrentAppLocale().let {
                when (it) {
                    AppLocale.TC -> "tc"
                    AppLocale.SC -> "sc"
                    AppLocale.EN -> "en"
                }
            },
        )

        val uri = Uri.parse(tokenAppUrl)
        context.startActivity(
            Intent(Intent.ACTION_VIEW, uri)
        )
    }

    /**
     * Both launch methods look up this package; if it has no launch intent, they throw.
     */
    private const val PACKAGE_NAME_TOKEN_APP  = "hk.com.ayers.uob.token"

    /**
     * Throws when the package has no launch intent, so callers must catch it. No fallback such as
     * downloadTokenApp is tried here.
     */
    @Throws(Exception::class)
    fun startTokenApp(context: Context, userCode: String) {
        val pm = context.packageManager
        // Only ReturnAction is URL-encoded at this point; the other values go into the string raw,
        // and the whole string is encrypted later.
        val returnAction = "uob.checkToken".urlEncode()
        // mapOf keeps insertion order, so this gives SiteID=…&ReturnAction=…&UserCode=…&Time=…,
        // with Time in whole seconds since the epoch.
        val params = mapOf(
            "SiteID" to "UOB",
            "ReturnAction" to returnAction.toString(),
            "UserCode" to userCode,
            "Time" to "${(System.currentTimeMillis() / 1000).toInt()}",
        ).toList().joinToString(separator = "&") { "${it.first}=${it.second}" }

        val launchIntent = pm.getLaunchIntentForPackage(PACKAGE_NAME_TOKEN_APP)

        if (launchIntent != null) {
            // Encryption runs only once the app is found. The Base64 text, which includes line
            // breaks under Base64.DEFAULT, is URL-encoded before it goes into the extra.
            val encryptedParams = params.tfaEncrypt()
            val encodedParams = encryptedParams.urlEncode()

            launchIntent.putExtra(KEY_BIC, "UOB")
            launchIntent.putExtra(KEY_SRCAPP, "TALROTIA")
            launchIntent.putExtra(KEY_PARAM, encodedParams)
            // NEW_TASK lets a context that is not an Activity start the app. CLEAR_TOP and
            // SINGLE_TOP reuse an existing instance of the launched activity instead of stacking a
            // new one.
            launchIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
            context.startActivity(launchIntent)
        } else {
            throw Exception("Token App not found")
        }
    }

    /**
     * Does the same launch as startTokenApp but without the encrypted parameter extra, so only the
     * two fixed extras are sent.
     */
    @Throws(Exception::class)
    fun startTokenAppWithoutAutoFill(context: Context) {
        val pm = context.packageManager
        val launchIntent = pm.getLaunchIntentForPackage(PACKAGE_NAME_TOKEN_APP)

        if (launchIntent != null) {
            launchIntent.putExtra(KEY_BIC, "UOB")
            launchIntent.putExtra(KEY_SRCAPP, "TALROTIA")
            launchIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )
            context.startActivity(launchIntent)
        } else {
            throw Exception("Token App not found")
        }
    }


    /**
     * Encrypts with aesLoginEncrypt, then Base64-encodes with DEFAULT flags, which add line
     * breaks; startTokenApp then URL-encodes the result.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun String.tfaEncrypt(): String = Base64.encodeToString(aesLoginEncrypt(this), Base64.DEFAULT)

    /**
     * Mirrors the text steps of tfaEncrypt: it Base64-decodes, decrypts with aesLoginDecrypt and
     * reads the bytes as UTF-8. Malformed Base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun String.tfaDecrypt(): String = aesLoginDecrypt(
        Base64.decode(this, Base64.DEFAULT),
    ).toString(Charsets.UTF_8)
}
