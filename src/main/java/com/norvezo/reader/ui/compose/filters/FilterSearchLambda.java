/*
 * Restart callback that re-runs one of two composables with arguments captured at construction.
 * Kind 0 calls SearchTextField with a modifier, text, change and action callbacks and a
 * single-line flag. Any other kind calls Content on an ExpandableSurveysSection. The fields are
 * plain Objects cast on each call, so the stored values must match the chosen branch's types or a
 * ClassCastException follows.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvezo.syvivik.composable.ExpandableSurveysSection;
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSearchLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final String text;
    public final Object onChange;
    public final boolean singleLine;
    public final Object onAction;
    public final int changed;

    public FilterSearchLambda(Object target, String text, Object onChange, boolean singleLine, Object onAction, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.onChange = onChange;
        this.singleLine = singleLine;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // kind selects which composable is restarted with the captured arguments
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) $composer;
                // 1 is ORed into the saved flags before updateChangedFlags adjusts them for the
                // restarted call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FilteredMeterScaffoldScopeKt.SearchTextField((Modifier) this.target, this.text, (Function1) this.onChange, this.singleLine, (Function1) this.onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, so target must be an ExpandableSurveysSection
            // and onAction a SyviVikDispatcher.
            default: {
                Composer composer = (Composer) $composer;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((ExpandableSurveysSection) this.target).Content(this.text, (A8.e) this.onChange, this.singleLine, (SyviVikDispatcher) this.onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
