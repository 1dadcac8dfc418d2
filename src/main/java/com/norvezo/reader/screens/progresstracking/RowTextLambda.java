/*
 * Captures every argument of one RowTextIfNotEmptyWithOptionalLabel_TgFrcIs call and replays that
 * call with the stored values when invoked with a composer. Nothing is computed here except the
 * adjustment of the first change mask.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RowTextLambda implements Function2 {
    public final String label;
    public final String text;
    public final int maxLines;
    public final Function0 trailingAction;
    /**
     * The change mask from the original call. invoke sets its lowest bit and then passes it
     * through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Passed on unchanged as the final argument.
     */
    public final int otherChangedFlags;
    public final Modifier modifier;
    public final long color;
    public final a0_2 textStyle;

    public RowTextLambda(Modifier modifier, String label, long color, String text, a0_2 textStyle, int maxLines, Function0 trailingAction, int changedFlags, int otherChangedFlags) {
        this.modifier = modifier;
        this.label = label;
        this.color = color;
        this.text = text;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.trailingAction = trailingAction;
        this.changedFlags = changedFlags;
        this.otherChangedFlags = otherChangedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is cast and unboxed but otherwise ignored; the stored masks are used
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        String str = this.label;
        long j = this.color;
        String str2 = this.text;
        a0_2 textStyle = this.textStyle;
        int i = this.maxLines;
        Function0 clickAction = this.trailingAction;
        // Example: a stored mask of 6 becomes 6 | 1 = 7 before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i2 = this.otherChangedFlags;
        ProgressTrackingKt.RowTextIfNotEmptyWithOptionalLabel_TgFrcIs(modifier, str, j, str2, textStyle, i, clickAction, composer, updateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
