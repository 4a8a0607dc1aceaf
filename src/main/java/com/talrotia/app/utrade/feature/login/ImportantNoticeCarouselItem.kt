/*
 * Renders one pager page of the important notice carousel: the page shows the header of the notice
 * at its index, and tapping the page hands that notice to the click callback.
 */
package com.talrotia.app.utrade.feature.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.talrotia.app.shared.dclb.model.ImportantNoticeData
import com.talrotia.app.utrade.shared.resource.SR
import com.talrotia.app.utrade.util.invoke

@OptIn(ExperimentalFoundationApi::class)
internal class ImportantNoticeCarouselItem(
    private val dataList: List<ImportantNoticeData>,
    private val onItemClick: (ImportantNoticeData) -> Unit,
) {
    @Composable
    fun Item(pagerScope: PagerScope, index: Int) {
        // getOrNull yields null for an index outside the list, for example index 5 with three
        // notices, instead of throwing.
        val item = dataList.getOrNull(index)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    // With no notice at this index the tap is ignored, so the callback never
                    // receives null.
                    if(item!=null){
                        onItemClick(item)
                    }
                }
            ,
            contentAlignment = Alignment.TopStart,
        ) {
            // A missing notice shows an empty string; long headers are cut to three lines with an
            // ellipsis.
            Text(
                text = item?.header ?: "",
                color = SR.colors.text_invert(),
                fontSize = 13.sp,
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }
}
