/*
 * Restart callback that calls DateTextButton again with the exact arguments captured from an
 * earlier call, so that button can be recomposed on its own. It ignores the incoming change bits
 * and derives fresh ones from the captured flags.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FieldRenderLambda implements Function2 {
    public final String label;
    public final String value;
    public final boolean required;
    public final int keyboardType;
    public final int maxLength;
    public final int imeAction;
    public final Context context;
    public final Function0 onAction;
    public final Function1 onValueChange;
    /**
     * Change bits from the original DateTextButton call; they are reused on every restart.
     */
    public final int changedFlags;

    public FieldRenderLambda(
        String label,
        String value,
        boolean required,
        int keyboardType,
        int maxLength,
        int imeAction,
        Context context,
        Function0 onAction,
        Function1 onValueChange,
        int changedFlags
    ) {
        this.label = label;
        this.value = value;
        this.required = required;
        this.keyboardType = keyboardType;
        this.maxLength = maxLength;
        this.imeAction = imeAction;
        this.context = context;
        this.onAction = onAction;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // ORing in 1 sets the lowest bit before RecomposeScopeImplKt.updateChangedFlags adjusts
        // the captured flags for the restarted call. The value in p2 plays no part in the result.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Every captured field is forwarded unchanged, so a change to DateTextButton's parameters
        // must be made in this constructor and this call together.
        RenderDateFieldKt.DateTextButton(
            label,
            value,
            required,
            keyboardType,
            maxLength,
            imeAction,
            context,
            onAction,
            onValueChange,
            composer,
            updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
