package com.talrotia.app.utrade.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands the camera a content Uri to write its photo to, through the FileProvider the manifest
 * declares (authority `<package>.fileprovider`, cache paths of res/xml/filepaths.xml).
 */
object ComposeFileProvider {
    fun createTempImageUri(context: Context): Uri {
        val file = File.createTempFile("image_", ".jpg", context.cacheDir)
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }
}
