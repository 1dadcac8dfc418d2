/*
 * Turns an index flow result into an arrow drawable paired with a description. It gives null with
 * an empty description when there is no result or when no flag is set.
 */
package com.norvezo.reader.ui.views.multireg;

import android.graphics.drawable.Drawable;

import com.norvezo.common.flow.IndexFlowResult;
import com.norvezo.reader.db.utils.ResourceUtils;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class ArrowDrawableMapper {

    public static final Pair<Drawable, String> toDrawable(IndexFlowResult indexFlowResult) {
        if (indexFlowResult == null) {
            return new Pair<>(null, "");
        } else if (indexFlowResult.isHighAmber()) {
            return TuplesKt.to(ResourceUtils.getDrawable(2131230985), "Amber arrow up");
        } else if (indexFlowResult.isLowAmber()) {
            return TuplesKt.to(ResourceUtils.getDrawable(2131231102), "Amber arrow down");
        } else if (indexFlowResult.isHighRed()) {
            return TuplesKt.to(ResourceUtils.getDrawable(2131230986), "Red arrow up");
        } else {
            return indexFlowResult.isLowRed() ?
                    TuplesKt.to(ResourceUtils.getDrawable(2131231103), "Red arrow down") :
                    new Pair<>(null, "");
        }
    }
}
