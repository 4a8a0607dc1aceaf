/*
 * Passes the user id to Firebase Crashlytics and sends an empty string when the id is null.
 */
package com.talrotia.app.utrade.firebase.crashlytics

import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.qualifiers.ApplicationContext

class FirebaseCrashlyticsHandler(@ApplicationContext context: Context) {
    fun setUserId(userId: String?) {
        Firebase.crashlytics.setUserId(userId ?: "")
    }
}
