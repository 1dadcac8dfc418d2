/*
 * Packs one of thirty composable calls into a single function object: each instance holds three
 * untyped captured values (target, extra, content), a changed-flags int and a classIndex, and
 * invoke switches on classIndex to cast the values to the chosen callee's parameter types. Most
 * branches send the captured mask, with bit 0 set, through E1_2.updateChangedFlags and return
 * Unit.INSTANCE. Branches 16, 17, 18 and 25 instead hand the raw mask plus the incoming flags to a
 * helper and return that helper's result. The first invoke argument must be a Composer and the
 * second an Integer, or the casts throw ClassCastException.
 */
package app.ui.lambdas2;

import syvivik.dialogs.HardwareOperationCancellationDialogKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.foundation.layout.J1_2;
import androidx.compose.foundation.layout.b0_2;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.internal.w_2;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.v_2;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.s3_2;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.N5_2;
import androidx.compose.material3.Qe;
import androidx.compose.material3.Rc;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.zb;
import androidx.compose.runtime.A1_2;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.A_2;
import androidx.compose.ui.x_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;

import com.norvezo.domain.MapPreferences;
import com.norvezo.domain.SafeguardZone;
import com.norvezo.opticalscanner.BarcodeScanningAreaConfiguration;
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity;
import com.norvezo.opticalscanner.scanning.BarcodeAnalysisFrame;
import com.norvezo.reader.screens.leakmonitor.LeakMonitorPanels;
import com.norvezo.reader.screens.replacements.ReplacementSignatureKt;
import com.norvezo.reader.spy.SpyActivity;
import com.norvezo.reader.ui.surveys.SurveyListContentKt;
import com.norvezo.reader.bravarix.BravaRixActivity;
import com.norvezo.reader.bravarix.ui.BravaRixScreensKt;
import com.norvezo.syvivik.activity.ChildCodeSelectionKt;
import com.norvezo.syvivik.activity.GroupSkipComposables;
import com.norvezo.syvivik.activity.GarraLinComposables;
import com.norvezo.syvivik.activity.ReaderCodeSelectionCallbacks;
import com.norvezo.syvivik.activity.ReaderCodeSelectionState;
import com.norvezo.syvivik.domain.validation.OptionalAction;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class ComposableInvoker implements t9.p_2 {
    // Selects which composable call this lambda performs.
    public final int classIndex;
    /**
     * Third captured value, usually passed as the third argument ahead of the Composer; cases 8
     * and 11 place it elsewhere.
     */
    public final Object content;
    /**
     * Second captured value; its cast depends on classIndex, for example a String in case 2, a
     * List in case 20 and a Map in case 24.
     */
    public final Object extra;
    /**
     * Changed-flags mask from the creating call site. Most branches OR in bit 0 before
     * E1_2.updateChangedFlags, case 15 ORs bit 0 after it, and cases 16, 17, 18 and 25 forward it
     * unchanged.
     */
    public final int $$changed;
    /**
     * First captured value: the first argument of the call, or in cases 0, 4, 15, 22 and 23 the
     * receiver whose method is called.
     */
    public final Object target;

    /**
     * Builds the case-8 form; invoke later passes content before extra to BackdropScaffoldKt.a,
     * matching the order of these parameters.
     */
    public ComposableInvoker(BackdropValue target, t9.p_2 content,
            t9.p_2 extra, int changed) {
        this.classIndex = 8;
        this.target = target;
        this.content = content;
        this.extra = extra;
        this.$$changed = changed;
    }

    /**
     * General constructor. Its parameter order is target, extra, content, with classIndex last, so
     * callers must not swap extra and content. An index whose branch expects other types fails
     * only later, when invoke casts.
     */
    public ComposableInvoker(Object target, Object extra, Object content, int changed, int classIndex) {
        this.classIndex = classIndex;
        this.target = target;
        this.extra = extra;
        this.content = content;
        this.$$changed = changed;
    }

    /**
     * Builds the case-11 form; invoke passes content first, then target, then the J1_2 value to
     * zb.a.
     */
    public ComposableInvoker(t9.p_2 content, t9.p_2 target,
            J1_2 extra, int changed) {
        this.classIndex = 11;
        this.content = content;
        this.target = target;
        this.extra = extra;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Casts happen per branch, so a mismatch between classIndex and the stored values surfaces
        // here as ClassCastException rather than at construction.
        switch (this.classIndex) {
            // target is a ValueMap whose SaveableStateProvider is re-run with extra as its first
            // argument and content as the nested t9.p_2.
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ValueMap.ValueMapCompanion valueMapCompanion = ValueMap.Companion;
                // Bit 0 is set before the update, e.g. a captured mask of 6 is passed in as 7.
                int updatedFlags = E1_2.updateChangedFlags(this.$$changed | 1);
                ((ValueMap) this.target).SaveableStateProvider(this.extra, (t9.p_2) this.content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Both trailing values are t9.a_2 and keep their extra-then-content order after
                // the GarraLinType target.
                HardwareOperationCancellationDialogKt.HardwareOperationCancellationDialog((GarraLinType) this.target, (t9.a_2) this.extra, (t9.a_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // extra is cast to String here and content to t9.l_2.
                v_2.Canvas((A_2) this.target, (String) this.extra, (t9.l_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            // In this branch, as in every branch that calls updateChangedFlags, the incoming flags
            // are only cast and never read; getClass also rejects a null second argument.
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // content is cast to androidx.compose.runtime.internal.e, not to a function type.
                CoreTextFieldKt.a((A_2) this.target, (TextFieldSelectionManager) this.extra, (androidx.compose.runtime.internal.e) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ((TextLinkScope) this.target).a((Object[]) this.extra, (t9.l_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // target is cast to i0.g_2 and content to t9.a_2 for w_2.c.
                w_2.c((i0.g_2) this.target, (androidx.compose.foundation.text.contextmenu.provider.c_2) this.extra, (t9.a_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Three distinct function shapes meet here: target as A1_2, extra as t9.s_2 and
                // content as t9.p_2.
                androidx.compose.foundation.text.contextmenu.provider.b_2.ProvideBasicTextContextMenu((A1_2) this.target, (t9.s_2) this.extra, (t9.p_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // target is the selection package's v_2, distinct from the foundation v_2 used in
                // case 2.
                androidx.compose.foundation.text.selection.j_2.HandlePopup((androidx.compose.foundation.text.selection.v_2) this.target, (androidx.compose.ui.h_2) this.extra, (t9.p_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // content goes before extra here, the reverse of their field order.
                BackdropScaffoldKt.a((BackdropValue) this.target, (t9.p_2) this.content, (t9.p_2) this.extra, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // target is the material s3_2 value and content a t9.q_2.
                SnackbarHostKt.a((s3_2) this.target, (A_2) this.extra, (t9.q_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // target must be an Android View; extra is i1.e and content t9.a_2.
                N5_2.a((View) this.target, (i1.e) this.extra, (t9.a_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Argument order is content, target, extra, as the case-11 constructor stores
                // them.
                zb.a((t9.p_2) this.content, (t9.p_2) this.target, (J1_2) this.extra, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Same shape as case 9 but calls the material3 SnackbarHostKt.a with an Rc target.
                androidx.compose.material3.SnackbarHostKt.a((Rc) this.target, (A_2) this.extra, (t9.q_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // content is cast to Qe and extra to AnalogTimePickerState.
                TimePickerKt.f((A_2) this.target, (AnalogTimePickerState) this.extra, (Qe) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // target must be a LifecycleOwner; extra is a t9.l_2 and content a t9.a_2.
                androidx.compose.material3.internal.c_2.a((LifecycleOwner) this.target, (t9.l_2) this.extra, (t9.a_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            // Here bit 0 is ORed after updateChangedFlags, so it is set in the value passed on
            // whatever the update returns; extra and content become the lambda's first two
            // arguments.
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ((ComposableLambdaImpl) this.target).invoke(this.extra, this.content, composer, E1_2.updateChangedFlags(this.$$changed) | 1);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                // This branch and cases 17, 18 and 25 keep the incoming int, because the helper
                // takes both the captured mask and the current flags.
                int flags = ((Integer) flagsArg).intValue();
                Object lifecycleOwner = this.target;
                // The helper's own result is returned instead of Unit.INSTANCE.
                return LifecycleEffectKt.m((LifecycleOwner) lifecycleOwner, (LifecycleStartStopEffectScope) this.extra, (t9.l_2) this.content, this.$$changed, composer, flags);
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                Object lifecycleOwner = this.target;
                // Same pattern as case 16 but with a LifecycleResumePauseEffectScope in extra.
                return LifecycleEffectKt.f((LifecycleOwner) lifecycleOwner, (LifecycleResumePauseEffectScope) this.extra, (t9.l_2) this.content, this.$$changed, composer, flags);
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                BarcodeScanningActivity barcodeScanningActivity = (BarcodeScanningActivity) this.target;
                // target must be the BarcodeScanningActivity, passed to its static helper along
                // with the configuration in extra and the frame in content.
                return BarcodeScanningActivity.renderBarcodePathUpdates(barcodeScanningActivity, (BarcodeScanningAreaConfiguration) this.extra, (BarcodeAnalysisFrame) this.content, this.$$changed, composer, flags);
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // target is the TorteTix status UI state; extra and content are its two callbacks.
                com.norvezo.reader.tortetix.status.TorteTixStatusKt.TorteTixStatusScreen((com.norvezo.reader.tortetix.status.TorteTixStatusUiState) this.target, (t9.a_2) this.extra, (t9.l_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // content is cast to A2_2 and extra to a raw List.
                LeakMonitorPanels.LeakLinesPanelsAndList((A_2) this.target, (List) this.extra, (A2_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // target must be a Bitmap; extra and content are the two function values after it.
                ReplacementSignatureKt.ReplacementSignaturePad((Bitmap) this.target, (t9.a_2) this.extra, (t9.l_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                SpyActivity.SpyActivityCompanion spyActivityCompanion = SpyActivity.Companion;
                ((SpyActivity) this.target).SpyLinesList((x_2) this.extra, (SnapshotStateList) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                SpyActivity.SpyActivityCompanion spyActivityCompanion = SpyActivity.Companion;
                ((SpyActivity) this.target).MiuList((x_2) this.extra, (androidx.compose.runtime.snapshots.D_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // extra is cast to a raw Map.
                SurveyListContentKt.SurveyList((A_2) this.target, (Map) this.extra, (t9.l_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                BravaRixActivity bravaRixActivity = (BravaRixActivity) this.target;
                // As in case 18, the activity instance is passed explicitly to a static helper
                // whose result is returned.
                return BravaRixActivity.showSafeguardZoneDialog(bravaRixActivity, (SafeguardZone) this.extra, (t9.a_2) this.content, this.$$changed, composer, flags);
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // target must be a NavBackStackEntry and extra a ViewModelStoreOwner.
                BravaRixScreensKt.SingleSyviVikScreen((NavBackStackEntry) this.target, (ViewModelStoreOwner) this.extra, (t9.a_2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // extra is cast to androidx.navigation.v_2, content to the selection callbacks.
                ChildCodeSelectionKt.MainCodesSelection((ReaderCodeSelectionState) this.target, (androidx.navigation.v_2) this.extra, (ReaderCodeSelectionCallbacks) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // content must be an Android Context.
                GroupSkipComposables.GroupSkipMapContent((MapPreferences) this.target, (OptionalAction.GroupSkip) this.extra, (Context) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            // Every classIndex outside 0 to 28 lands here, so an unexpected index calls
            // SaveSection and fails on the casts if the captured values are not its types.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                GarraLinComposables.SaveSection((b0_2) this.target, (ConfigurationDispatcher) this.extra, (com.norvezo.syvivik.state.garralin.GarraLinState2) this.content, composer, E1_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
