/*
 * Restarts one of twenty composable calls, with kind choosing which one, and passes in the
 * Composer given as the first argument. Each case casts first and second to the two parameters
 * that composable expects. It passes the stored changed value through
 * RecomposeScopeImplKt.updateChangedFlags after OR-ing in 1. The second argument is an Integer
 * that every case unboxes, but only kind 6 uses its value. Kind 6 is also the only case that
 * returns its callee's result; every other case returns Unit.INSTANCE.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import com.norvezo.domain.LatLon;
import com.norvezo.syvivik.composable.HistoricalReads;
import com.norvezo.syvivik.composable.LocateMeterSectionKt;
import com.norvezo.syvivik.composable.GarsaRelScreenEffectsKt;
import com.norvezo.syvivik.composable.SyviVikAssetSection;
import com.norvezo.syvivik.composable.SyviVikActivity;
import com.norvezo.syvivik.composable.SyviVikComposables;
import com.norvezo.syvivik.composable.SyviVikDialogs;
import com.norvezo.syvivik.activity.hardware.RadianConfigScreens;
import com.norvezo.syvivik.composable.effects.WirelessSplashScreenEffectKt;
import com.norvezo.syvivik.state.RadioReadingState2;
import com.norvezo.syvivik.state.SyviVikState;
import com.norvezo.syvivik.state.garralin.GarraLinState2;
import com.norvezo.syvivik.viewmodel.SyviVikController;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;
import com.norvezo.ui.containers.SectionContainer;
import com.norvezo.ui.containers.SubSectionContainer;
import com.norvezo.ui.primitives.PrimitiveLabels;
import com.norvezo.ui.primitives.images.PhotoDetailContentKt;
import com.norvezo.workflow.activity.WorkflowDialogs;
import com.norvezo.workflow.activity.WorkflowSteps;
import com.norvezo.workflow.viewmodel.WorkflowStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import java.text.DecimalFormatSymbols;
import java.util.List;

public final class BravaRixComposeContent implements Function2 {
    // Selects which composable this instance recomposes
    public final int kind;
    /**
     * The composable's first argument, typed by kind: a NavHostController for kind 0, a
     * GarraLinState2 for kind 1, a receiver object such as HistoricalReads for kinds 2, 5, 7, 8,
     * 10, 11, 12, 18 and the default.
     */
    public final Object first;
    /**
     * The composable's second argument, typed by kind. For example, it is a Function0 for kinds 0
     * and 14, KeyboardOptions for kinds 15 to 17, and a String for kinds 7, 12 and the default.
     */
    public final Object second;
    // Changed flags of the original composable call
    public final int changed;

    /**
     * The constructor takes kind last, unlike the field order, so callers must pass first, second,
     * changed, kind.
     */
    public BravaRixComposeContent(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 18, including negative values, takes the default ErrorText branch.
        switch (this.kind) {
            case 0:
                // The Integer argument is unboxed and discarded in this and most cases; a null
                // value would throw before the composable runs.
                int i = this.changed;
                ((Integer)obj2).intValue();
                // OR-ing 1 sets bit 0 of the stored flags before updateChangedFlags adjusts them;
                // for example, a stored changed of 6 becomes 7.
                BravaRixScreensKt.MeterListAndMapToggleButton((androidx.navigation.NavHostController)this.first, (Function0)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                int i2 = this.changed;
                ((Integer)obj2).intValue();
                // Kind 1 renders the configuration form from a GarraLinState2 and the
                // DecimalFormatSymbols held in second.
                RadianConfigScreens.RadianConfigurationForm((GarraLinState2)this.first, (DecimalFormatSymbols)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                int i3 = this.changed;
                ((Integer)obj2).intValue();
                ((HistoricalReads)this.first).ReadHistoryList((List)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            case 3:
                int i4 = this.changed;
                ((Integer)obj2).intValue();
                LocateMeterSectionKt.MeterGpsContent((SyviVikState)this.first, (LatLon)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                return Unit.INSTANCE;
            case 4:
                int i5 = this.changed;
                ((Integer)obj2).intValue();
                // The T_2 value in first is passed straight through alongside the
                // SyviVikViewModel.
                GarsaRelScreenEffectsKt.GarsaRelScreenEffects((androidx.compose.foundation.layout.T_2)this.first, (SyviVikViewModel)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i5 | 1));
                return Unit.INSTANCE;
            case 5:
                int i6 = this.changed;
                ((Integer)obj2).intValue();
                ((SyviVikComposables)this.first).Content((Q8.b_2)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i6 | 1));
                return Unit.INSTANCE;
            case 6:
                int i7 = this.changed;
                ((Integer)obj2).intValue();
                // Unlike every other case, kind 6 hands over the raw changed value and the unboxed
                // second argument without updateChangedFlags, and returns whatever
                // topBarWithChangedFlags returns.
                return SyviVikActivity.topBarWithChangedFlags((SyviVikActivity)this.first, (MutableState)this.second, i7, (Composer)obj, ((Integer)obj2).intValue());
            case 7:
                int i8 = this.changed;
                ((Integer)obj2).intValue();
                ((SyviVikAssetSection)this.first).Section((String)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i8 | 1));
                return Unit.INSTANCE;
            case 8:
                int i9 = this.changed;
                ((Integer)obj2).intValue();
                ((SyviVikDialogs)this.first).showIncorrectPasswordDialog((SyviVikController)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i9 | 1));
                return Unit.INSTANCE;
            case 9:
                int i10 = this.changed;
                ((Integer)obj2).intValue();
                WirelessSplashScreenEffectKt.WirelessSplashScreenEffect((RadioReadingState2)this.first, (SyviVikController)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
                return Unit.INSTANCE;
            case 10:
                int i11 = this.changed;
                ((Integer)obj2).intValue();
                ((SectionContainer)this.first).CenteredRow((Function3)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i11 | 1));
                return Unit.INSTANCE;
            case 11:
                int i12 = this.changed;
                ((Integer)obj2).intValue();
                ((SubSectionContainer)this.first).SubSection((Function3)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i12 | 1));
                return Unit.INSTANCE;
            case 12:
                int i13 = this.changed;
                ((Integer)obj2).intValue();
                ((TextPrimitives)this.first).FormTitle((String)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i13 | 1));
                return Unit.INSTANCE;
            case 13:
                int i14 = this.changed;
                ((Integer)obj2).intValue();
                // Kind 13 reverses the usual order: the String is in first and the x_2 value in
                // second.
                PhotoDetailContentKt.PhotoDetailContent((String)this.first, (androidx.compose.ui.x_2)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i14 | 1));
                return Unit.INSTANCE;
            case 14:
                int i15 = this.changed;
                ((Integer)obj2).intValue();
                WorkflowDialogs.BackButtonDialog((MutableState)this.first, (Function0)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i15 | 1));
                return Unit.INSTANCE;
            case 15:
                int i16 = this.changed;
                ((Integer)obj2).intValue();
                // Kinds 15, 16 and 17 all take KeyboardOptions in second and differ only in the
                // WorkflowStep subtype cast from first and the render call.
                WorkflowSteps.RenderChallengeStep((WorkflowStep.ChallengeStep)this.first, (KeyboardOptions)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i16 | 1));
                return Unit.INSTANCE;
            case 16:
                int i17 = this.changed;
                ((Integer)obj2).intValue();
                WorkflowSteps.RenderNumericInputStep((WorkflowStep.NumericInputStep)this.first, (KeyboardOptions)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i17 | 1));
                return Unit.INSTANCE;
            case 17:
                int i18 = this.changed;
                ((Integer)obj2).intValue();
                WorkflowSteps.RenderTextInputStep((WorkflowStep.TextInputStep)this.first, (KeyboardOptions)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i18 | 1));
                return Unit.INSTANCE;
            case 18:
                int i19 = this.changed;
                ((Integer)obj2).intValue();
                ((f0.m_2)this.first).Content$foundation((f0.e)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i19 | 1));
                return Unit.INSTANCE;
            default:
                int i20 = this.changed;
                ((Integer)obj2).intValue();
                ((f8.c_2)this.first).ErrorText((String)this.second, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(i20 | 1));
                return Unit.INSTANCE;
        }
    }
}
