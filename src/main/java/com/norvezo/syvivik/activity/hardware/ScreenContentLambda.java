/*
 * Restarts one of eighteen composable calls with a captured receiver and argument, chosen by kind:
 * kinds 0 to 16 each have a case, and any other value goes to a default. The receiver is either
 * the object a member composable runs on or the first parameter of a top-level one. Most branches
 * re-apply the captured flags with bit 0 set through updateChangedFlags and then return Unit. Kind
 * 5 instead hands the raw flags and the incoming int to SyviVikActivity.topBarContent and returns
 * whatever that call returns.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.x_2;

import com.norvezo.domain.LatLon;
import com.norvezo.syvivik.composable.HistoricalReads;
import com.norvezo.syvivik.composable.LocateMeterComposables;
import com.norvezo.syvivik.composable.GarsaRelEffects;
import com.norvezo.syvivik.composable.MeterInfo2;
import com.norvezo.syvivik.composable.SyviVikActivity;
import com.norvezo.syvivik.composable.SyviVikAssetSection;
import com.norvezo.syvivik.composable.SecureMeterInfoComposables;
import com.norvezo.syvivik.composable.effects.WirelessSplashScreenEffectKt;
import com.norvezo.syvivik.state.RadioReadingState2;
import com.norvezo.syvivik.state.SyviVikState;
import com.norvezo.syvivik.state.garralin.RadianConfigurationState;
import com.norvezo.syvivik.viewmodel.MeterReadingController;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;
import com.norvezo.ui.containers.Rows;
import com.norvezo.ui.containers.Sections;
import com.norvezo.ui.primitives.Labels;
import com.norvezo.ui.primitives.images.PhotoDetailContentKt;
import com.norvezo.workflow.activity.BackButtonDialogKt;
import com.norvezo.workflow.activity.StepRenderers;
import com.norvezo.workflow.viewmodel.StepState;

import errors.ErrorComposables;
import app.fieldwork.data.DynamicTopOfFormInfo;

import java.text.DecimalFormatSymbols;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Re-invokes a captured composable with its receiver, argument and changed flags;
 *  {@code kind} selects the target. */
public final class ScreenContentLambda implements Function2 {

    @Override
    public final Object invoke(Object o, Object v) {
        // Every branch either breaks or returns, so case order has no effect; the receiver and
        // argument casts must match the kind or a ClassCastException is thrown.
        switch (this.kind) {
            case 10:
                ((Sections) this.receiver).SubSection((Function3) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 11:
                ((Labels) this.receiver).FormTitle((String) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 5:
                // The only branch that passes changedFlags raw along with the incoming int and
                // returns the callee's result instead of Unit.
                return SyviVikActivity.topBarContent((SyviVikActivity) this.receiver, (MutableState) this.argument, this.changedFlags, (Composer) o, (Integer) v);
            case 6:
                ((SyviVikAssetSection) this.receiver).AssetFieldLabel((String) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 7:
                ((SecureMeterInfoComposables) this.receiver).showIncorrectPasswordDialog((MeterReadingController) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 8:
                // Static target: the receiver is passed as the first parameter rather than being
                // the object the call is made on.
                WirelessSplashScreenEffectKt.WirelessSplashScreenEffect((RadioReadingState2) this.receiver, (MeterReadingController) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 9:
                ((Rows) this.receiver).CenteredRow((Function3) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                ((HistoricalReads) this.receiver).ReadHistoryList((List) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 2:
                // Static target, with the state as the first parameter and the coordinates as the
                // second.
                LocateMeterComposables.meterGpsContent((SyviVikState) this.receiver, (LatLon) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 0:
                RadianConfigurationFormKt.RadianConfigurationForm((RadianConfigurationState) this.receiver, (DecimalFormatSymbols) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 13:
                BackButtonDialogKt.BackButtonDialog((MutableState) this.receiver, (Function0) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 12:
                // Here the receiver is a String, passed as the first parameter of a static call.
                PhotoDetailContentKt.PhotoDetailContent((String) this.receiver, (x_2) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 3:
                GarsaRelEffects.GarsaRelScreenEffects((androidx.compose.foundation.layout.T_2) this.receiver, (SyviVikViewModel) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 14:
                // Kinds 14 to 16 all take KeyboardOptions as the argument and differ only in the
                // step state type, so the receiver's type must fit its kind.
                StepRenderers.RenderChallengeStep((StepState.ChallengeState) this.receiver, (KeyboardOptions) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 15:
                StepRenderers.RenderNumericInputStep((StepState.NumericInputState) this.receiver, (KeyboardOptions) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 16:
                StepRenderers.RenderTextInputStep((StepState.TextInputState) this.receiver, (KeyboardOptions) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 4:
                ((MeterInfo2) this.receiver).InfoImage((DynamicTopOfFormInfo) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            // Any kind outside 0 to 16, for example 17 or -1, renders ErrorText, which requires an
            // ErrorComposables receiver and a String argument.
            default:
                ((ErrorComposables) this.receiver).ErrorText((String) this.argument, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Chooses the branch in invoke and is fixed for the life of the instance.
     */
    public final int kind;

    /** Captured receiver, or the first argument of the target. */
    public final Object receiver;

    /** Argument the target is re-invoked with. */
    public final Object argument;

    /**
     * Flags from the original call; all branches except kind 5 OR in 1 before updateChangedFlags,
     * so for example 8 becomes 9.
     */
    public final int changedFlags;

    /**
     * The parameters arrive as receiver, argument, flags, kind, which is not the order in which
     * the fields are declared.
     */
    public ScreenContentLambda(final Object receiver, final Object argument, final int changedFlags, final int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }
}
