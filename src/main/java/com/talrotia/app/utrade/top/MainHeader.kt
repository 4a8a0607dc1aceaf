/*
 * Shows a top app bar that slides down into view and back up out of it as visible changes, laying
 * the bar out by the kind of header state passed in. Main states fill the title, navigation icon
 * and actions, while search states fill only the title and navigation icon. Both kinds share the
 * 56 dp height and the gray brand container color.
 */
package com.talrotia.app.utrade.top

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.talrotia.app.utrade.compose.style.UtradeTheme
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@Composable
fun MainHeader(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    headerState: HeaderState,
) {
    // The offset lambdas get the content height, so negating it starts and ends the bar one full
    // height above its slot; for example, a bar 56 dp tall enters from 56 dp above.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it })
    ) {
        // A state implementing both interfaces takes the first branch, and one implementing
        // neither draws nothing.
        when (headerState) {
            is MainHeaderState -> {
                CenterAlignedTopAppBar(
                    title = {
                        headerState.content(modifier.fillMaxWidth())
                    },
                    navigationIcon = {
                        headerState.navigationIcon()
                    },
                    actions = {
                        headerState.actions(this)
                    },
                    expandedHeight = 56.dp,
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = SR.colors.accent_brand_gray()
                    )
                )
            }

            is SearchHeaderState -> {
                CenterAlignedTopAppBar(
                    title = {
                        headerState.content(modifier.fillMaxWidth())
                    },
                    navigationIcon = {
                        headerState.navigationIcon()
                    },
                    expandedHeight = 56.dp,
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = SR.colors.accent_brand_gray()
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun _P_PrimaryHeader() {
    UtradeTheme {}
}
