/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer,
 * so the same content can be re-run later with identical inputs. The kind field picks one of
 * seventeen branches, which target chips, lazy layouts, a selection container, themes, an icon, a
 * popup, panels, scaffolds, error text and an image. The four Object fields are generic slots
 * whose meaning depends on kind. Each constructor fills those slots in its own order and invoke
 * casts them back, so a kind must be paired with the slot layout its branch expects.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.C0_2;
import androidx.compose.material.S2_2;
import androidx.compose.material.Y1_2;
import androidx.compose.material.y4_2;
import androidx.compose.material3.Gb;
import androidx.compose.material3.U6_2;
import androidx.compose.material3.jg;
import androidx.compose.material3.o1_2;
import androidx.compose.material3.t6_2;
import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.c1_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.v0_2;

import com.norvezo.domain.gis.MeterMapIcon;
import com.norvezo.opticalscanner.activity.CameraPreviewOverlayKt;
import com.norvezo.reader.screens.leakmonitor.LeakMonitorPanels;
import com.norvezo.syvivik.composable.LocateMeterComposables;
import com.norvezo.syvivik.composable.ProgressTrackingScreen;
import com.norvezo.syvivik.state.SyviVikState;
import com.norvezo.ui.containers.TopScaffolds;
import com.norvezo.ui.primitives.Labels;
import com.norvezo.ui.primitives.images.Images;

public final class ComposeContentLambda2 implements t9.p_2 {
    /**
     * The constructors for kinds 6, 9, 10, 12 and 16 set this themselves; the others take it from
     * the caller.
     */
    public final int kind;
    /**
     * modifier, label, callback and slot are untyped slots. For example, kind 16 keeps an Integer
     * image id in modifier and a content scale in callback.
     */
    public final Object modifier;
    public final Object label;
    public final Object callback;
    public final Object slot;
    /**
     * In most branches this is the flags value, passed on with its lowest bit forced on. In the
     * default branch it is instead the first argument of LoadedGlideImage, and defaults supplies
     * the flags.
     */
    public final int changed;
    public final int defaults;

    /**
     * The constructors differ only in parameter order and static types. All of them store into the
     * same slots, and only the casts in invoke decide whether a slot holds a usable object.
     */
    public ComposeContentLambda2(Modifier modifier, Object label, t9.l_2 callback, kotlin.h_2 slot, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
        this.callback = callback;
        this.slot = slot;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeContentLambda2(Modifier modifier, String label, String slot, String callback, int changed, int defaults) {
        this.kind = 10;
        this.modifier = modifier;
        this.label = label;
        this.slot = slot;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeContentLambda2(ProgressTrackingScreen progressTrackingScreen, String label, t9.a_2 callback, Modifier modifier, int changed, int defaults) {
        this.kind = 12;
        this.slot = progressTrackingScreen;
        this.label = label;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * In the kind 16 constructor, changed is the int that the default branch passes first to
     * LoadedGlideImage, and defaults becomes that call's flags.
     */
    public ComposeContentLambda2(Images images, int changed, c1_2 state, Integer imageId, androidx.compose.ui.layout.B_2 contentScale, int defaults) {
        this.kind = 16;
        this.label = images;
        this.changed = changed;
        this.slot = state;
        this.modifier = imageId;
        this.callback = contentScale;
        this.defaults = defaults;
    }

    public ComposeContentLambda2(Object label, Modifier modifier, Object slot, Object callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
        this.slot = slot;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeContentLambda2(Painter painter, androidx.compose.ui.graphics.i0_2 tint, String label, Modifier modifier, int changed, int defaults) {
        this.kind = 6;
        this.slot = painter;
        this.callback = tint;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeContentLambda2(Object label, Object slot, Object modifier, Object callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.label = label;
        this.slot = slot;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeContentLambda2(Object slot, String label, Object modifier, kotlin.h_2 callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.slot = slot;
        this.label = label;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeContentLambda2(t9.q_2 label, t9.l_2 callback, t9.p_2 slot, A2_2 modifier, int changed, int defaults) {
        this.kind = 9;
        this.label = label;
        this.callback = callback;
        this.slot = slot;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Each branch casts the first argument to Composer and the second to Integer, so other types
     * fail with ClassCastException. The flags each target receives are built from the stored
     * changed and defaults values.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // updateChangedFlags is applied to changed with its lowest bit forced on. Every
                // branch that returns Unit, except the default one, uses this same pattern.
                ReadingCallbackStub.EditableChip((String) this.label, (Modifier) this.modifier, (String) this.slot, (t9.l_2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ActivationHandler.RadioChips((Modifier) this.modifier, this.label, (t9.l_2) this.callback, (t9.q_2) this.slot, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                // Kinds 2 and 3 hand the Composer and the raw flags to the LazyLayoutKt helpers,
                // together with changed and defaults. They return whatever those helpers return
                // rather than Unit.
                return LazyLayoutKt.c((t9.a_2) this.label, (Modifier) this.modifier, (LazyLayoutPrefetchState) this.slot, (t9.p_2) this.callback, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 3:
                return LazyLayoutKt.d((t9.a_2) this.label, (Modifier) this.modifier, (LazyLayoutPrefetchState) this.slot, (LazyLayoutMeasurePolicy) this.callback, this.changed, this.defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                SelectionContainerKt.SelectionContainer((Modifier) this.modifier, (androidx.compose.foundation.text.selection.A_2) this.label, (t9.l_2) this.callback, (t9.p_2) this.slot, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Kinds 5 and 7 look alike but call two different MaterialTheme entry points.
                // Those entry points expect different theme types in label, slot and modifier.
                Y1_2.MaterialTheme((C0_2) this.label, (y4_2) this.slot, (S2_2) this.modifier, (t9.p_2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                t6_2.Icon((Painter) this.slot, (androidx.compose.ui.graphics.i0_2) this.callback, (String) this.label, (Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                U6_2.MaterialTheme((o1_2) this.label, (Gb) this.slot, (jg) this.modifier, (t9.p_2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                c0.r_2.ContextMenuPopup((androidx.compose.ui.window.s_2) this.label, (t9.a_2) this.slot, (Modifier) this.modifier, (t9.l_2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Objects built by the dedicated kind 9 constructor always pass these casts,
                // because its parameter types are the ones cast to here.
                CameraPreviewOverlayKt.CameraPreviewOverlay((t9.q_2) this.label, (t9.l_2) this.callback, (t9.p_2) this.slot, (A2_2) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // All three texts reach FlowMetricCard as Strings. The kind 10 constructor stores
                // them in label, slot and callback, in that argument order.
                LeakMonitorPanels.FlowMetricCard((Modifier) this.modifier, (String) this.label, (String) this.slot, (String) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                LocateMeterComposables.LocateMeterSection((SyviVikState) this.label, (A2_2) this.slot, (MeterMapIcon) this.modifier, (androidx.compose.foundation.c1_2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                // Kind 12 calls a method on the stored ProgressTrackingScreen instance, so slot
                // must be non-null or the call throws NullPointerException.
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ((ProgressTrackingScreen) this.slot).PhoneTitleButton((String) this.label, (t9.a_2) this.callback, (Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            // Kinds 13 and 14 call two DefaultTopScaffold overloads. Kind 13 takes the receiver
            // from slot and a String title from label; kind 14 takes the receiver from label and a
            // composable title from slot.
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ((TopScaffolds) this.slot).DefaultTopScaffold((String) this.label, (t9.q_2) this.modifier, (t9.p_2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ((TopScaffolds) this.label).DefaultTopScaffold((t9.p_2) this.slot, (t9.q_2) this.modifier, (t9.p_2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            // Here the receiver is read from slot and the text from label.
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                ((Labels) this.slot).ErrorText((String) this.label, (v0_2) this.modifier, (t9.l_2) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 16, and any kind without its own case, lands here.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Only this branch forces the lowest bit on defaults rather than changed, because
                // here changed carries LoadedGlideImage's first argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1);
                c1_2 state = (c1_2) this.slot;
                Integer imageId = (Integer) this.modifier;
                ((Images) this.label).LoadedGlideImage(this.changed, state, imageId, (androidx.compose.ui.layout.B_2) this.callback, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
