/*
 * Maps each supported flag to the drawable resource id of its circular flag image from shared
 * resources, so UI code can pick an image by enum constant.
 */
package com.talrotia.app.utrade.compose

import androidx.annotation.DrawableRes

import com.talrotia.app.utrade.shared.resource.SR

enum class Flag(@DrawableRes val imageVectorRes: Int) {
    AUSTRALIA(SR.images.circle_flag_australia.drawableResId),
    CANADA(SR.images.circle_flag_canada.drawableResId),
    CHINA(SR.images.circle_flag_china.drawableResId),
    EUROPEAN_UNION(SR.images.circle_flag_european_union.drawableResId),
    HONG_KONG(SR.images.circle_flag_hong_kong.drawableResId),
    JAPAN(SR.images.circle_flag_japan.drawableResId),
    MALAYSIA(SR.images.circle_flag_malaysia.drawableResId),
    NEW_ZEALAND(SR.images.circle_flag_new_zealand.drawableResId),
    SINGAPORE(SR.images.circle_flag_singapore.drawableResId),
    SWITZERLAND(SR.images.circle_flag_switzerland.drawableResId),
    THAILAND(SR.images.circle_flag_thailand.drawableResId),
    UNITED_KINGDOM(SR.images.circle_flag_united_kingdom.drawableResId),
    UNITED_STATES(SR.images.circle_flag_united_states.drawableResId),
}
