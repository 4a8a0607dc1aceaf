/*
 * Creates a DataStore that keeps one UserInfo message as protobuf bytes in the app's user_info.pb
 * file. It yields the default instance until the first write, and its work runs in the given
 * scope.
 */
package com.talrotia.app.utrade.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope

private const val TAG = "UserInfoDataSource"

fun createUserInfoDataSource(context: Context, scope: CoroutineScope): DataStore<UserInfo> {
    val serializer = object : Serializer<UserInfo> {
        override val defaultValue: UserInfo
            get() = UserInfo.getDefaultInstance()
        override suspend fun readFrom(input: InputStream): UserInfo {
            // Bytes that are not a valid UserInfo make parseFrom throw, and with no corruption
            // handler given, that error reaches readers of the data.
            return UserInfo.parseFrom(input)
        }

        override suspend fun writeTo(t: UserInfo, output: OutputStream) {
            t.writeTo(output)
        }
    }

    return DataStoreFactory.create(
        serializer = serializer,
        produceFile = { context.dataStoreFile("user_info.pb") },
        migrations = emptyList(),
        scope = scope
    )
}
