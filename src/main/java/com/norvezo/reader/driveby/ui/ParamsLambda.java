/*
 * Replays one of seven composable calls with captured arguments, chosen by the index in field i:
 * SimpleNumberEdit, ThreeDotMenu, infoRow, SnackbarEffects, DottedLine, MeterInfoLabel, or
 * CoreUiBox for any other index. The untyped fields first and second are cast differently in each
 * case. Each index therefore needs a matching pair of argument types, or invoke throws
 * ClassCastException.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;
import com.norvezo.syvivik.composable.MeterInfo2;
import com.norvezo.syvivik.composable.effects.SnackbarEffectsKt;
import com.norvezo.ui.containers.Lines;
import com.norvezo.ui.primitives.PrimitiveLabels;

import java.util.ArrayList;

import coreui.CoreUiSurfaces;
import kotlin.Unit;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recompose lambda shared by several composables; the switch index picks which one is called again.
 */
public final class ParamsLambda implements Function2 {
    /**
     * The labels constructor fixes this at 5; the other two constructors take it from the caller.
     */
    public final int i;
    public final Object second;
    public final Object first;
    /**
     * intArg and changedArg swap roles by case. Cases 1, 4 and the default pass intArg through
     * updateChangedFlags and changedArg as a further trailing int. Cases 0, 2, 3 and 5 use
     * changedArg as the flags and intArg as a plain value.
     */
    public final int intArg;
    public final int changedArg;

    /**
     * Puts labels in first and text in second, the layout case 5 expects, so invoke calls
     * labels.MeterInfoLabel(text, intArg, ...).
     */
    public ParamsLambda(PrimitiveLabels labels, String text, int intArg, int changedArg) {
        this.i = 5;
        this.first = labels;
        this.second = text;
        this.intArg = intArg;
        this.changedArg = changedArg;
    }

    public ParamsLambda(Object second, Object first, int intArg, int changedArg, int i) {
        this.i = i;
        this.second = second;
        this.first = first;
        this.intArg = intArg;
        this.changedArg = changedArg;
    }

    /**
     * Assigns the same fields as the constructor above. Only the parameter order differs, with
     * intArg before first.
     */
    public ParamsLambda(Object second, int intArg, Object first, int changedArg, int i) {
        this.i = i;
        this.second = second;
        this.intArg = intArg;
        this.first = first;
        this.changedArg = changedArg;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // $dirty holds the case index copied from i. The changed flags are computed separately
        // inside each case.
        int $dirty = this.i;
        // Only the Composer is taken from the arguments; b is unboxed and its value dropped.
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        switch ($dirty) {
            case 0:
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changedArg | 1);
                DriveByComposablesKt.SimpleNumberEdit((String) this.second, this.intArg, (Function1) this.first, composer, $dirty2);
                break;
            case 1:
                int $dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                ((FilteredMetersScaffoldScope) this.second).ThreeDotMenu((Function3) this.first, composer, $dirty3, this.changedArg);
                break;
            case 2:
                int $dirty4 = RecomposeScopeImplKt.updateChangedFlags(this.changedArg | 1);
                MeterInfo2 meterInfo = (MeterInfo2) this.second;
                ArrayList arrayList = (ArrayList) this.first;
                int i = this.intArg;
                meterInfo.infoRow(arrayList, i, composer, $dirty4);
                break;
            case 3:
                int $dirty5 = RecomposeScopeImplKt.updateChangedFlags(this.changedArg | 1);
                SnackbarEffectsKt.SnackbarEffects((androidx.compose.foundation.layout.A_2) this.second, this.intArg, (SharedFlow) this.first, composer, $dirty5);
                break;
            case 4:
                int $dirty6 = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                Lines lines = (Lines) this.second;
                Modifier modifier = (Modifier) this.first;
                lines.DottedLine(modifier, composer, $dirty6, this.changedArg);
                break;
            case 5:
                int $dirty8 = RecomposeScopeImplKt.updateChangedFlags(this.changedArg | 1);
                ((PrimitiveLabels) this.first).MeterInfoLabel((String) this.second, this.intArg, composer, $dirty8);
                break;
            default:
                int $dirty7 = RecomposeScopeImplKt.updateChangedFlags(this.intArg | 1);
                // second must be a Modifier and first a Function3 for the default case.
                CoreUiSurfaces.CoreUiBox((Modifier) this.second, (Function3) this.first, composer, $dirty7, this.changedArg);
                break;
        }
        return Unit.INSTANCE;
    }
}
