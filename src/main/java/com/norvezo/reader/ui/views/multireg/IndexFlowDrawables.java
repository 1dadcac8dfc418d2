/*
 * Maps a flow result to an alert icon paired with a text label for it, checking amber before red
 * and high before low within each colour.
 */
package com.norvezo.reader.ui.views.multireg;

import android.graphics.drawable.Drawable;

import com.norvezo.common.flow.IndexFlowResult;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.ResourceUtils;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class IndexFlowDrawables {
    public static final Pair<Drawable, String> toDrawable(IndexFlowResult flowResult) {
        // A null result gives a null drawable and an empty label, the same pair returned when no
        // alert flag is set.
        if (flowResult == null) {
            return new Pair<>(null, "");
        }
        // Order decides ties: a result that reported both high amber and high red would get the
        // amber arrow up, because amber is checked first.
        if (flowResult.isHighAmber()) {
            return TuplesKt.to(ResourceUtils.getDrawable(R.drawable.ic_alert_a), "Amber arrow up");
        }
        if (flowResult.isLowAmber()) {
            return TuplesKt.to(ResourceUtils.getDrawable(R.drawable.ic_alert_a_down), "Amber arrow down");
        }
        if (flowResult.isHighRed()) {
            return TuplesKt.to(ResourceUtils.getDrawable(R.drawable.ic_alert), "Red arrow up");
        }
        if (flowResult.isLowRed()) {
            return TuplesKt.to(ResourceUtils.getDrawable(R.drawable.ic_alert_down), "Red arrow down");
        }
        return new Pair<>(null, "");
    }
}
