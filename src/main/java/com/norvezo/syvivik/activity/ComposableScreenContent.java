/*
 * Packs up to three captured arguments and a flags word into one Function2 that Compose can call
 * back with a Composer and an Integer, so one class can stand in for twenty different restartable
 * composable calls. A constructor records which call is meant in caseId and stores its arguments
 * in first, second and third. invoke then switches on caseId, casts the slots to the types that
 * call needs, and forwards them together with the Composer. Every slot is typed Object, so only
 * the caller keeps each caseId paired with the right runtime types. A mismatch throws
 * ClassCastException when invoke runs, not when the object is built.
 */
package com.norvezo.syvivik.activity;

import android.content.Context;
import android.location.Location;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.T_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelStoreOwner;

import com.norvezo.domain.IBarcodeScanningLauncher;
import com.norvezo.domain.MeterInfo;
import com.norvezo.syvivik.activity.hardware.MiuFieldsKt;
import com.norvezo.syvivik.activity.hardware.MiuOperationFormKt;
import com.norvezo.syvivik.activity.hardware.NewMeterFormKt;
import com.norvezo.syvivik.composable.AccountDetailsSection;
import com.norvezo.syvivik.composable.GarsaRelScreen;
import com.norvezo.syvivik.composable.MeterReadingScreenMenuItems;
import com.norvezo.syvivik.composable.ProgressTrackingScreen;
import com.norvezo.syvivik.composable.SafetyMessageDisplay;
import com.norvezo.syvivik.state.SyviVikState;
import com.norvezo.syvivik.state.garralin.GarraLinState;
import com.norvezo.syvivik.state.garralin.NewMeterState;
import com.norvezo.syvivik.state.garralin.NewMiuState;
import com.norvezo.syvivik.viewmodel.MeterReadingController;
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher;
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.ui.containers.CollapsingPaneLayoutScope;
import com.norvezo.ui.maps.MapboxMapReference;
import com.norvezo.ui.maps.Maps;
import com.norvezo.ui.primitives.Buttons;
import com.norvezo.workflow.activity.WorkflowActivityContentKt;
import com.norvezo.workflow.activity.WorkflowStepsKt;
import com.norvezo.workflow.viewmodel.StepState;
import com.norvezo.workflow.viewmodel.WorkflowViewModel;

import java.text.DecimalFormatSymbols;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import miu.Miu;
import app.miu.MiuValidationResult;

import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation;

/**
 * Two-argument composable lambda; {@code caseId} selects which composable is invoked.
 */
public final class ComposableScreenContent implements Function2 {
    /**
     * Picks the branch in invoke. Each value from 0 to 19 names one call, and any other value,
     * negative or above 19, falls to the default branch that renders the multiple-photo step.
     */
    public final int caseId;
    public final Object third;
    public final Object second;
    /**
     * For cases 3 and 9 to 16 this slot is the receiver whose method is called, with second and
     * third as its two parameters. In the other cases all three slots are plain arguments, in an
     * order that varies by case; case 1, for example, passes third first.
     */
    public final Object first;
    /**
     * Flags recorded from the original call. Every branch except case 2 ORs in 1 and runs the
     * result through updateChangedFlags before forwarding it; case 2 forwards this value
     * unchanged.
     */
    public final int changedFlags;

    /**
     * Fixes caseId 1 and stores the arguments in the slots case 1 reads them from: the Location in
     * third, the map reference in second and the MeterInfo in first, which is the reverse of the
     * parameter order.
     */
    public ComposableScreenContent(Location location, MapboxMapReference reference, MeterInfo meterInfo, int changedFlags) {
        this.caseId = 1;
        this.third = location;
        this.second = reference;
        this.first = meterInfo;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseId 15. The Maps goes in first as the receiver of Recenter, the map reference in
     * second and the box scope in third, matching the casts in that branch.
     */
    public ComposableScreenContent(Maps maps, BoxScopeInstance instance, MapboxMapReference reference, int changedFlags) {
        this.caseId = 15;
        this.first = maps;
        this.third = instance;
        this.second = reference;
        this.changedFlags = changedFlags;
    }

    /**
     * General form for all other cases. The caller supplies caseId and must place each argument in
     * the slot its branch casts; for example, case 12 needs an AccountDetailsSection in first and
     * Strings in second and third.
     */
    public ComposableScreenContent(Object first, Object second, Object third, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * p1 is cast to Composer in every branch. p2 is unboxed as an Integer in every branch, so
     * anything else throws ClassCastException, but only case 2 uses its value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int changedFlags = this.changedFlags;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Setting bit 0 before updateChangedFlags is the same step in every composable
                // branch below; for example, a recorded value of 6 becomes 7 before
                // updateChangedFlags processes it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Case 0 reads its slots in first, second, third order, so it must be built
                // through the general constructor with the MeterInfo in first and the Context in
                // third.
                LocateMeterMapEffectsKt.MeterPinDrawingEffect((MeterInfo) first, (MapboxMapReference) second, (Context) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Case 1 reads third first; the dedicated Location constructor stores the Location
                // there, so these casts line up.
                LocateMeterMapEffectsKt.TrackingLineEffect((Location) third, (MapboxMapReference) second, (MeterInfo) first, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2:
                // Unlike every other branch, case 2 returns whatever landscapeContentWrapper
                // returns. It also passes the raw stored flags and the Integer from p2 rather than
                // a recomputed flags value.
                return ReviewAndSavePhotoActivity.landscapeContentWrapper((ReviewAndSavePhotoActivity) first, (PaddingValues) second, (ReviewAndSavePhotoViewModel) third, this.changedFlags, (Composer) p1, ((Integer) p2).intValue());
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SelectReaderCodeActivity.Companion companion = SelectReaderCodeActivity.Companion;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((SelectReaderCodeActivity) first).ReaderCodeSelectionScreen((ReaderCodeSelectionState) second, (ReaderCodeSelectionCallbacks) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Cases 4 to 8 each take a ConfigurationDispatcher, but in different slots: third
                // in case 4, first in case 5 and second in cases 6 to 8. The constructor call must
                // therefore match the branch exactly.
                TransponderWarningEffectsKt.TransponderWarningEffects((T_2) first, (GarraLinState) second, (ConfigurationDispatcher) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MiuOperationFormKt.EyeballMiuSection((ConfigurationDispatcher) first, (NewMiuState) second, (DecimalFormatSymbols) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MiuOperationFormKt.ItronMobileRadioIntegerMiuSection((Miu.ItronMobileRadioMiu) first, (ConfigurationDispatcher) second, (MiuValidationResult.SingleTextMiuValidationResult) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NewMeterFormKt.NewMeterAdhocForm((NewMeterState) first, (ConfigurationDispatcher) second, (IBarcodeScanningLauncher) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MiuFieldsKt.YearSerialChecksumMiuField((Miu.ItronYearSerialMiu) first, (ConfigurationDispatcher) second, (NewMiuState) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Cases 9 and 10 both take a ViewModelStoreOwner and a Function0 after the
                // receiver; only the receiver type tells them apart.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((GarsaRelScreen) first).ScrollableOrFixedGarsaRel((ViewModelStoreOwner) second, (Function0) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((MeterReadingScreenMenuItems) first).DefaultMenuItems((ViewModelStoreOwner) second, (Function0) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((ProgressTrackingScreen) first).ProgressDetails((RequiredProgressLoggingInformation) second, (SyviVikDispatcher) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((AccountDetailsSection) first).LabelValue((String) second, (String) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Cases 13 and 14 share a SafetyMessageDisplay receiver but call different members
                // with different slot types.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((SafetyMessageDisplay) first).SafetyMessagePopup((MeterReadingController) second, (SyviVikState) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Forwards the two State holders themselves rather than their current values.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((SafetyMessageDisplay) first).PersistentSafetyMessageSection$s_component_syvivik_optRelease((State) second, (State) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The box scope is read from third and the reference from second, mirroring where
                // the Maps constructor stored them.
                BoxScopeInstance instance = (BoxScopeInstance) third;
                MapboxMapReference reference = (MapboxMapReference) second;
                ((Maps) first).Recenter(instance, reference, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((Buttons) first).AddPhotoButton((Function0) second, (Function0) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Cases 17 to 19 and the default all take a WorkflowViewModel from second. Cases
                // 18, 19 and the default also take a CollapsingPaneLayoutScope from third and
                // differ only in the StepState type expected in first.
                WorkflowActivityContentKt.WorkflowActivityContent((PaddingValues) first, (WorkflowViewModel) second, (State) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WorkflowStepsKt.RenderAddPhotoStep((StepState.PhotoState) first, (WorkflowViewModel) second, (CollapsingPaneLayoutScope) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WorkflowStepsKt.RenderStep((StepState) first, (WorkflowViewModel) second, (CollapsingPaneLayoutScope) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached for caseId 20 and for any value outside 0 to 19. An unexpected caseId
            // therefore renders the multiple-photo step, and throws on the cast if first is not a
            // MultiPhotoState.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                WorkflowStepsKt.RenderAddMultiplePhotosStep((StepState.MultiPhotoState) first, (WorkflowViewModel) second, (CollapsingPaneLayoutScope) third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
