/*
 * Turns an encoded token reply into a 2FA token result. For action INTENT_ACTION_TOKEN it
 * URL-decodes the para extra, runs Login2faUtil's tfaDecrypt on it, and reads the text as
 * &-separated key=value pairs. A resultCode of "0" with a non-empty token gives
 * Retrieve2FATokenSuccess, and anything else gives Retrieve2FATokenFailed with a string-resource
 * message. Each path ends in handleResult, which stores the result on the injected Login2faHandler
 * and finishes.
 */
package com.dorridex.android

import android.os.Bundle
import com.talrotia.app.shared.codec.urlencoder.urlDecode
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.AndroidLogger
import com.talrotia.app.utrade.util.login.tfa.Login2faHandler
import com.talrotia.app.utrade.util.login.tfa.Login2faHandler.Retrieve2FATokenResult
import com.talrotia.app.utrade.util.login.tfa.Login2faUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TokenActivity: Hilt_TokenActivity() {
    /**
     * The outcome goes to its tokenResult property; no activity result is set.
     */
    @Inject
    lateinit var login2faHandler: Login2faHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidLogger.log("onCreate", TAG)
        // A null intent or any other action skips parsing and reports the default error.
        if ((intent != null) && (intent.action == INTENT_ACTION_TOKEN)) {
            // runCatching turns any exception from decoding or tfaDecrypt into null; a missing
            // para still gives "" from getString, which then goes through both steps.
            val token = runCatching {
                intent.extras?.getString(KEY_PARAM, "")?.urlDecode()?.let { Login2faUtil.run { it.tfaDecrypt() } }
            }.getOrNull()
            if (token != null) {
                AndroidLogger.log("received result", TAG)
                // This is only a substring test on both key names, so "resultCode=0&token=abc"
                // passes; exact keys are matched after the split.
                val result = token.takeIf { it.isNotEmpty() && it.contains(KEY_RESULT_CODE) && it.contains(KEY_TOKEN) }
                if (result != null) {
                    val resultElements = result.split("&")
                    // The first element starting with the key wins, so a leading "resultCodeX=1"
                    // makes parseResult return null and the reply fail.
                    val resultCode = resultElements.firstOrNull { re -> re.startsWith(KEY_RESULT_CODE) }?.let { rs ->
                        rs.parseResult(KEY_RESULT_CODE)
                    }
                    if (resultCode != null) {
                        // Only the exact string "0" is success; "10000" and "10001" get their own
                        // messages, and any other code gets the default one.
                        if (resultCode != "0") {
                            // fail
                            handleResult(createErrorIntent(getString(when (resultCode) {
                                "10000" -> SR.strings.login_tfa_token_error_10000.resourceId
                                "10001" -> SR.strings.login_tfa_token_error_10001.resourceId
                                else -> SR.strings.login_tfa_token_error_default.resourceId
                            })))
                        } else {
                            // success
                            // get token
                            resultElements.firstOrNull { re -> re.startsWith(KEY_TOKEN) }?.let { rs->
                                rs.parseResult(KEY_TOKEN)?.takeIf { it.isNotEmpty() }?.let {itt->
                                    handleResult(createTokenIntent(itt))
                                } ?: handleResult(createErrorIntent())
                            } ?: handleResult(createErrorIntent())
                        }
                    } else {
                        handleResult(createErrorIntent())
                    }
                } else {
                    // fail
                    handleResult(createErrorIntent())
                }
            } else {
                // fail, decrypt failed
                handleResult(createErrorIntent())
            }
        } else {
            // fail, something went wrong
            handleResult(createErrorIntent())
        }
    }

    /**
     * Splits on every '=': "token=abc" gives "abc", but "token=" or "token=a=b" give null.
     */
    private fun String.parseResult(key: String) = runCatching {
        this.split("=").takeIf { it.size == 2 && it.firstOrNull() == key }?.let {
            it.getOrNull(1)?.takeIf { w -> w.isNotEmpty() }
        }
    }.getOrNull()

    private fun createTokenIntent(token: String) = Retrieve2FATokenResult.Retrieve2FATokenSuccess(
        token = token
    )

    private fun createErrorIntent(error : String? = null) = Retrieve2FATokenResult.Retrieve2FATokenFailed(
        message = ((error?.takeIf { it.isNotEmpty() }) ?: getString(SR.strings.login_tfa_token_error_default.resourceId))
    )

    /**
     * onCreate calls this exactly once on every path, so the handler is set and the activity
     * closes.
     */
    private fun handleResult(tokenResult: Retrieve2FATokenResult) {
        login2faHandler.tokenResult = tokenResult
        finish()
    }

    companion object {
        const val INTENT_ACTION_TOKEN = "uob.checkToken"

        private const val KEY_PARAM = "para"

        private const val KEY_RESULT_CODE = "resultCode"
        private const val KEY_TOKEN = "token"

        private const val TAG = "TokenActivity"
    }


}
