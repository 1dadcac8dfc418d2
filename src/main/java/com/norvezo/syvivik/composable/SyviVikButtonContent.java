/*
 * A composable body that draws one button from SyviVikButtonsKt, chosen by buttonType. The button
 * is wired to a stored SyviVikDispatcher and to changed flags captured at construction. Types 0 to
 * 5 pick Skip, SaveRead, SaveRevisit, SaveSurvey, Unlock and Cancel; any other value draws
 * DeleteRead.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyviVikButtonContent implements Function2 {

    /**
     * Values such as 6, 7 or -1 all reach the default DeleteReadButton branch; only 0 to 5 select
     * other buttons.
     */
    public final int buttonType;
    /**
     * Flags recorded when the instance was made; each invoke uses these rather than the composer's
     * argument.
     */
    public final int changed;
    public final SyviVikDispatcher dispatcher;

    public SyviVikButtonContent(SyviVikDispatcher syviVikDispatcher, int changed, int buttonType) {
        this.buttonType = buttonType;
        this.dispatcher = syviVikDispatcher;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.buttonType) {
            case 0:
                // Sets the lowest bit of the stored flags before updateChangedFlags. Every branch
                // repeats this exact computation, so all buttons receive the same adjusted flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyviVikButtonsKt.SkipButton(this.dispatcher, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyviVikButtonsKt.SaveReadButton(this.dispatcher, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyviVikButtonsKt.SaveRevisitButton(this.dispatcher, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyviVikButtonsKt.SaveSurveyButton(this.dispatcher, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyviVikButtonsKt.UnlockButton(this.dispatcher, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyviVikButtonsKt.CancelButton(this.dispatcher, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The default catches every unmatched type, so an out-of-range buttonType still
                // draws a button rather than failing.
                SyviVikButtonsKt.DeleteReadButton(this.dispatcher, composer, updateChangedFlags7);
                return Unit.INSTANCE;
        }
    }
}
