package com.norvezo.reader.ui.views.multireg

import android.graphics.drawable.Drawable

import com.norvezo.common.flow.IndexFlowResult
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Localization

/**
 * Gets the drawable for the given [IndexFlowResult]. If there is no [Drawable] available,
 * `null` will be returned in the first field of the pair. This is so the viewed content description
 * matched the drawable used.
 *
 * @receiver [IndexFlowResult] whose drawable is returned
 *
 * @return [Drawable] for the index flow and its corresponding content description
 */
fun IndexFlowResult?.toDrawable(): Pair<Drawable?, String> {
    // A null result gives no image and an empty description, the same as an unmatched result.
    if(this == null) return null to ""

    // The first matching check wins, so amber is chosen over red if both hold.
    return when {
        isHighAmber() -> Localization.getDrawable(R.drawable.high_cons_amber) to ContentDescriptions.amberArrowUp
        isLowAmber() -> Localization.getDrawable(R.drawable.low_cons_amber) to ContentDescriptions.amberArrowDown
        isHighRed() -> Localization.getDrawable(R.drawable.high_cons_red) to ContentDescriptions.redArrowUp
        isLowRed() -> Localization.getDrawable(R.drawable.low_cons_red) to ContentDescriptions.redArrowDown
        else -> null to ""
    }
}
