/*
 * Holds the arguments of one composable call so that the call can be run again later with a new
 * composer. Each instance stores a kind, four argument slots and two int masks. invoke switches on
 * kind, casts the slots back to that composable's parameter types and calls it. Constructors fill
 * the slots in a kind-specific order, so which slot carries which argument depends on kind rather
 * than on the field names. Most kinds set bit 0 of changedFlags, pass it through
 * updateChangedFlags as the composer mask and pass changedFlagsHigh as the trailing int; kinds 12
 * and 16 swap those roles, and kinds 2 and 3 hand every value to LazyLayoutKt and return its
 * result.
 */
package app.ui.lambdas;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.C6_2;
import androidx.compose.material3.Rb;
import androidx.compose.material3.d7_2;
import androidx.compose.material3.r1_2;
import androidx.compose.material3.xg;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.E1_2;
import androidx.compose.runtime.c1_2;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.v0_2;

import com.norvezo.domain.gis.MeterMapIcon;
import com.norvezo.domain.system.TorteTixCoordinator;
import com.norvezo.opticalscanner.activity.CameraPreviewOverlayKt;
import com.norvezo.reader.bravarix.screens.tutorial.TorteTixTutorialExamples;
import com.norvezo.syvivik.composable.ProgressTrackingRenderer;
import com.norvezo.syvivik.composable.effects.ActivityLaunchingEffectsKt;
import com.norvezo.ui.primitives.TorteTixPulseKind;
import com.norvezo.ui.primitives.images.Images;

import kotlinx.coroutines.flow.SharedFlow;

// Restart lambdas of several composables; kind selects which composable is called again.
public final class ComposeContentLambda2 implements t9.p_2 {
    /**
     * Set by the constructor; values 0 to 16 select a case, and any other value falls to the
     * default branch, which calls ContextMenuPopup.
     */
    public final int kind;
    /**
     * Slot whose type depends on kind: a Modifier in kinds 0 to 5, 8, 11 and the default branch,
     * but an xg in 6, an A2_2 in 7, a MeterMapIcon in 10, an Integer in 16, and the object whose
     * method is called in 9.
     */
    public final Object receiver;
    /**
     * Holds a String in kinds 0, 5, 8, 9, 11, 13 and 15; in kinds 14 and 16 it is the object whose
     * method invoke calls, and in 12 it is the SharedFlow.
     */
    public final Object content;
    /**
     * Usually a callback typed l_2, p_2 or a_2, but a tint in kind 5, a TorteTixPulseKind in 9 and
     * a TorteTixCoordinator in 12.
     */
    public final Object extra;
    /**
     * In kinds 11, 13 and 15 this is the object whose member composable is called; elsewhere it is
     * an ordinary argument, such as the Painter in kind 5.
     */
    public final Object state;
    /**
     * Marked with bit 0 and sent through updateChangedFlags in most kinds; in kinds 12 and 16 it
     * is passed on unchanged as the first int argument instead.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the trailing int in most kinds; in 12 and 16 it is the value marked and
     * sent through updateChangedFlags, and in 2 and 3 it goes to LazyLayoutKt beside changedFlags.
     */
    public final int changedFlagsHigh;

    /**
     * composerArg must be a Composer and changedArg an Integer. Each branch casts the slots to the
     * types its target expects, so slots filled for another kind throw ClassCastException here.
     * Every branch returns Unit except kinds 2 and 3.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer;
        int updatedFlags;
        switch (kind) {
            // Reached for any kind outside 0 to 16; the fixed-kind constructors never produce such
            // a value, so only a caller passing one to a kind-taking constructor lands here.
            default:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is OR-ed in before updateChangedFlags, while changedFlagsHigh is passed as
                // is; for example, changedFlags 6 becomes updateChangedFlags(7).
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                f0.r_2.ContextMenuPopup((androidx.compose.ui.window.s_2) content, (t9.a_2) state, (androidx.compose.ui.Modifier) receiver, (t9.l_2) extra, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 0:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                EditableChipKt.EditableChip((String) content, (androidx.compose.ui.Modifier) receiver, (String) state, (t9.l_2) extra, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 1:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                RadioChipsKt.RadioChips((androidx.compose.ui.Modifier) receiver, content, (t9.l_2) extra, (t9.q_2) state, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 2:
                // Unlike the other kinds, this branch passes the stored masks plus the raw
                // composer and changed int straight to LazyLayoutKt.c and returns whatever that
                // call returns instead of Unit.
                return LazyLayoutKt.c((t9.a_2) content, (androidx.compose.ui.Modifier) receiver, (LazyLayoutPrefetchState) state, (t9.p_2) extra, changedFlags, changedFlagsHigh, (androidx.compose.runtime.Composer) composerArg, ((Integer) changedArg).intValue());
            case 3:
                // Same shape as kind 2, but extra holds a LazyLayoutMeasurePolicy and
                // LazyLayoutKt.d is the target.
                return LazyLayoutKt.d((t9.a_2) content, (androidx.compose.ui.Modifier) receiver, (LazyLayoutPrefetchState) state, (LazyLayoutMeasurePolicy) extra, changedFlags, changedFlagsHigh, (androidx.compose.runtime.Composer) composerArg, ((Integer) changedArg).intValue());
            case 4:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                SelectionContainerKt.SelectionContainer((androidx.compose.ui.Modifier) receiver, (androidx.compose.foundation.text.selection.A_2) content, (t9.l_2) extra, (t9.p_2) state, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 5:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                C6_2.Icon((Painter) state, (androidx.compose.ui.graphics.i0_2) extra, (String) content, (androidx.compose.ui.Modifier) receiver, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 6:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                // Slot order differs from the field names here: content, state and receiver supply
                // MaterialTheme's first three arguments, and extra supplies its last.
                d7_2.MaterialTheme((r1_2) content, (Rb) state, (xg) receiver, (t9.p_2) extra, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 7:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                CameraPreviewOverlayKt.CameraPreviewOverlay((t9.q_2) content, (t9.l_2) extra, (t9.p_2) state, (A2_2) receiver, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 8:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                com.norvezo.reader.screens.leakmonitor.LeakMonitorComposablesKt.FlowMetricCard((androidx.compose.ui.Modifier) receiver, (String) content, (String) state, (String) extra, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 9:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                ((TorteTixTutorialExamples) receiver).PulseRow((TorteTixPulseKind) extra, (String) content, (String) state, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 10:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                com.norvezo.syvivik.composable.LocateMeterSectionKt.LocateMeterSection((com.norvezo.syvivik.state.SyviVikState) content, (A2_2) state, (MeterMapIcon) receiver, (androidx.compose.foundation.c1_2) extra, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 11:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                ((ProgressTrackingRenderer) state).Content((String) content, (t9.a_2) extra, (androidx.compose.ui.Modifier) receiver, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 12:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Roles flip here: changedFlagsHigh is marked and normalized, while changedFlags
                // becomes the first plain int. With changedFlags 3 and changedFlagsHigh 8, the
                // call is ActivityLaunchingEffects(3, ..., updateChangedFlags(9)).
                updatedFlags = E1_2.updateChangedFlags(changedFlagsHigh | 1);
                ActivityLaunchingEffectsKt.ActivityLaunchingEffects(changedFlags, (SharedFlow) content, (com.norvezo.syvivik.viewmodel.SyviVikController) state, (com.norvezo.syvivik.state.SyviVikState) receiver, (TorteTixCoordinator) extra, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            case 13:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                ((com.norvezo.ui.containers.ScaffoldContainers) state).DefaultTopScaffold((String) content, (t9.q_2) receiver, (t9.p_2) extra, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 14:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                ((com.norvezo.ui.containers.ScaffoldContainers) content).DefaultTopScaffold((t9.p_2) state, (t9.q_2) receiver, (t9.p_2) extra, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 15:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatedFlags = E1_2.updateChangedFlags(changedFlags | 1);
                ((com.norvezo.ui.primitives.TextPrimitives) state).ErrorText((String) content, (v0_2) receiver, (t9.l_2) extra, composer, updatedFlags, changedFlagsHigh);
                return kotlin.Unit.INSTANCE;
            case 16:
                composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // As in kind 12, changedFlagsHigh is the mask and changedFlags is the leading int
                // passed to Image; receiver holds a boxed Integer here.
                updatedFlags = E1_2.updateChangedFlags(changedFlagsHigh | 1);
                ((Images) content).Image(changedFlags, (c1_2) state, (Integer) receiver, (androidx.compose.ui.layout.B_2) extra, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Fixed to kind 16; the first int lands in changedFlags and the last in changedFlagsHigh,
     * matching kind 16's use of changedFlags as Image's leading int.
     */
    public ComposeContentLambda2(Images images, int changedFlags, c1_2 state, Integer receiver, androidx.compose.ui.layout.B_2 extra, int changedFlagsHigh) {
        this.kind = 16;
        this.content = images;
        this.changedFlags = changedFlags;
        this.state = state;
        this.receiver = receiver;
        this.extra = extra;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * kind comes from the caller and must name a branch that reads a Modifier from receiver and an
     * l_2 from extra, as kinds 1 and 4 do; a mismatch only fails later, when invoke casts.
     */
    public ComposeContentLambda2(androidx.compose.ui.Modifier modifier, Object content, t9.l_2 extra, kotlin.h_2 state, int changedFlags, int changedFlagsHigh, int kind) {
        this.kind = kind;
        this.receiver = modifier;
        this.content = content;
        this.extra = extra;
        this.state = state;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Fits branches that read a Modifier from receiver and their main data from content, such as
     * kinds 0, 2, 3 and the default ContextMenuPopup branch.
     */
    public ComposeContentLambda2(Object content, androidx.compose.ui.Modifier modifier, Object state, Object extra, int changedFlags, int changedFlagsHigh, int kind) {
        this.kind = kind;
        this.content = content;
        this.receiver = modifier;
        this.state = state;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Fits kinds that keep the called object in state and a String in content, as 13 and 15 do.
     */
    public ComposeContentLambda2(Object state, String content, Object receiver, kotlin.h_2 extra, int changedFlags, int changedFlagsHigh, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.receiver = receiver;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Untyped layout: nothing here checks that the arguments suit kind, so a mismatch surfaces as
     * a ClassCastException in invoke.
     */
    public ComposeContentLambda2(Object content, Object state, Object receiver, Object extra, int changedFlags, int changedFlagsHigh, int kind) {
        this.kind = kind;
        this.content = content;
        this.state = state;
        this.receiver = receiver;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Kind 8; the three Strings reach FlowMetricCard in content, state, extra order, after the
     * Modifier.
     */
    public ComposeContentLambda2(androidx.compose.ui.Modifier modifier, String content, String state, String extra, int changedFlags, int changedFlagsHigh) {
        this.kind = 8;
        this.receiver = modifier;
        this.content = content;
        this.state = state;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Kind 12; as in kind 16, the leading int is stored in changedFlags but invoke uses it as an
     * ordinary argument, with changedFlagsHigh as the mask.
     */
    public ComposeContentLambda2(int changedFlags, SharedFlow sharedFlow, com.norvezo.syvivik.viewmodel.SyviVikController syviVikController, com.norvezo.syvivik.state.SyviVikState syviVikState, TorteTixCoordinator torteTixCoordinator, int changedFlagsHigh) {
        this.kind = 12;
        this.changedFlags = changedFlags;
        this.content = sharedFlow;
        this.state = syviVikController;
        this.receiver = syviVikState;
        this.extra = torteTixCoordinator;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Kind 7; receiver holds the A2_2 that becomes CameraPreviewOverlay's last argument.
     */
    public ComposeContentLambda2(t9.q_2 content, t9.l_2 extra, t9.p_2 state, A2_2 receiver, int changedFlags, int changedFlagsHigh) {
        this.kind = 7;
        this.content = content;
        this.extra = extra;
        this.state = state;
        this.receiver = receiver;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Kind 5 stores painter and tint in state and extra, so invoke passes painter, tint, String,
     * Modifier to Icon in that order.
     */
    public ComposeContentLambda2(Painter painter, androidx.compose.ui.graphics.i0_2 tint, String content, androidx.compose.ui.Modifier modifier, int changedFlags, int changedFlagsHigh) {
        this.kind = 5;
        this.state = painter;
        this.extra = tint;
        this.content = content;
        this.receiver = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Kind 9; the tutorial object goes in receiver because invoke calls PulseRow on it, and the
     * pulse kind becomes PulseRow's first argument.
     */
    public ComposeContentLambda2(TorteTixTutorialExamples torteTixTutorialExamples, TorteTixPulseKind torteTixPulseKind, String content, String state, int changedFlags, int changedFlagsHigh) {
        this.kind = 9;
        this.receiver = torteTixTutorialExamples;
        this.extra = torteTixPulseKind;
        this.content = content;
        this.state = state;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }

    /**
     * Kind 11; the renderer goes in state because invoke calls Content on it, with action passed
     * between the String and the Modifier.
     */
    public ComposeContentLambda2(ProgressTrackingRenderer progressTrackingRenderer, String content, t9.a_2 action, androidx.compose.ui.Modifier modifier, int changedFlags, int changedFlagsHigh) {
        this.kind = 11;
        this.state = progressTrackingRenderer;
        this.content = content;
        this.extra = action;
        this.receiver = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsHigh = changedFlagsHigh;
    }
}
