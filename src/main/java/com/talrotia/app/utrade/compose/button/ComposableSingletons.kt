/*
 * Keeps one shared composable lambda that draws the face_id image as a 24 dp DefaultIcon, so the
 * same instance can be passed as icon content.
 */
package com.talrotia.app.utrade.compose.button

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.DefaultIcon
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.imageVector

/**
 * These suppressions silence the naming warnings for the object name and the backticked property
 * name.
 */
@Suppress("ClassName", "ObjectPropertyName")
internal object ComposableSingletons {
    // Default face id icon content for icon buttons
    internal val `lambda-1`: @Composable () -> Unit = {
        DefaultIcon(
            imageVector = SR.images.face_id.imageVector(),
            modifier = Modifier.size(24.dp),
        )
    }
}
