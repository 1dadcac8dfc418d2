/*
 * Re-runs one of 30 branches (kinds 0 to 28 plus a default), each calling a composable or
 * composable method with the stored target and arg. invoke always reads its first argument as the
 * Composer and unboxes its second as an Integer, then casts target and arg to the types the chosen
 * call expects. Most branches rebuild the changed flags from the stored flags with the lowest bit
 * set, make the call and return Unit. Kinds 5 and 28 instead forward the second argument as a
 * separate int and return whatever the callee returns.
 */
package app.ui.lambdas;

import android.graphics.drawable.Drawable;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.Le;
import androidx.compose.material3.M4_2;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.Og;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.Zb;
import androidx.compose.material3.b9_2;
import androidx.compose.material3.d4_2;
import androidx.compose.material3.d5_2;
import androidx.compose.material3.e3_2;
import androidx.compose.material3.e8_2;
import androidx.compose.material3.ec;
import androidx.compose.material3.j9_2;
import androidx.compose.material3.t5_2;
import androidx.compose.material3.wg;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.w1_2;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import app.routes.RouteNameOption;
import app.ui.amr.RenviTiaResultDialogKt;

import com.norvezo.opticalscanner.activity.BarcodeScanningActivity;
import com.norvezo.reader.tortetix.status.TorteTixStatusActivityKt;
import com.norvezo.reader.bravarix.viewmodel.TorteTixToggleState;
import com.norvezo.syvivik.state.RenviTiaReadingState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that re-invokes one of several composables, selected by {@code kind},
 * with the stored arguments and updated change flags.
 */
public final class DispatchComposeLambda implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 to 28 map to specific calls, and any other value
     * falls through to the default branch, TorteTixToggleRow.
     */
    public final int kind;
    /**
     * Changed flags captured from the original call. Most branches pass them through
     * updateChangedFlags again, while kinds 5 and 28 hand them to the callee as a plain int.
     */
    public final int flags;
    /**
     * Receiver or first argument of the selected call. Its runtime type must match the cast in the
     * branch for kind.
     */
    public final Object target;
    /**
     * Second argument of the selected call, cast in each branch. Kinds 3 and 25 pass it on without
     * a cast.
     */
    public final Object arg;

    /**
     * Always sets kind 28, so invoke forwards flags, target and arg to
     * BarcodeScanningActivity.composeScannerContent.
     */
    public DispatchComposeLambda(int flags, c1_2 target, String arg) {
        this.kind = 28;
        this.flags = flags;
        this.target = target;
        this.arg = arg;
    }

        /**
         * Always sets kind 5. The parameter order here differs from the general constructor, with
         * flags last.
         */
        public DispatchComposeLambda(LazyLayoutItemProvider target, Object arg, int flags) {
        this.kind = 5;
        this.target = target;
        this.flags = flags;
        this.arg = arg;
    }

    /**
     * General form used for every other kind. Nothing checks that target and arg fit kind, so a
     * mismatch only fails, with a ClassCastException, when invoke runs.
     */
    public DispatchComposeLambda(Object target, Object arg, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.flags = flags;
    }

    /**
     * p2 is unboxed in every branch, so it must be a non-null Integer. A null would throw
     * NullPointerException before any call is made.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Object a = arg;
        Object t = target;
        int f = flags;
        int k = kind;
        // p1 is cast before the switch, so every kind, including 5 and 28, needs a Composer as its
        // first argument.
        Composer $composer = (Composer) p1;
        switch (k) {
            case 0: {
                ((Integer) p2).intValue();
                // Sets the lowest bit, which Compose reads as a forced recomposition, before
                // updateChangedFlags. Every branch that returns Unit repeats this f | 0x01 step,
                // except kind 25.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                // Kind 0 needs target to be a RouteNameOption and arg a String.
                RouteNameMenuContent.RouteNameSelectableMenuItem((RouteNameOption) t, (String) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                G0.b_2.LocalRetainedValuesStoreProvider((G0.e) t, (Function2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                // Kind 2 needs target to be the RenviTiaReadingState and arg the Function0 handed
                // to the dialog.
                RenviTiaResultDialogKt.RenviTiaResultDialog((RenviTiaReadingState) t, (Function0) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) p2).intValue();
                // Kind 3 casts only target. arg goes in as a plain Object, so the Transition must
                // accept whatever arg holds at runtime.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((Transition) t).animateTo$animation_core(a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                // Kind 4 needs target to be the Modifier and arg the Function1 draw callback
                // passed to Canvas.
                CanvasKt.Canvas((Modifier) t, (Function1) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 5: {
                // Kind 5 takes the second argument as-is rather than rebuilding flags from it. It
                // passes the stored flags as an ordinary int parameter and returns the callee's
                // result instead of Unit.
                int $force = (Integer) p2;
                return LazyLayoutItemContentFactoryKt.b( (LazyLayoutItemProvider) t, f, a, $composer, $force);
            }
            case 6: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                // Kind 6 needs arg to be a List of inline content alongside the AnnotatedString.
                androidx.compose.foundation.text.g_2.InlineChildren( (AnnotatedString) t, (List) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 7: {
                ((Integer) p2).intValue();
                // Kinds 7, 18 and 21 all call a Decoration method with a Function2, but on
                // different receiver types, so the kind must match the receiver's class.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((androidx.compose.foundation.text.A_2) t).Decoration((Function2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                androidx.compose.foundation.text.contextmenu.internal.w_2.a( (l0.g_2) t, (l0.c_2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 9: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((androidx.compose.foundation.text.contextmenu.internal.G_2) t).a( (Drawable) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                d4_2.WeekDays( (e3_2) t, (androidx.compose.material3.internal.J_2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 11: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((M4_2) t).BasicAlertDialog( (androidx.compose.material3.d0_2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 12: {
                ((Integer) p2).intValue();
                // Kinds 12 to 14 call the named method on a default override object held in
                // target, passing arg as its single parameter object.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((DefaultModalWideNavigationRailOverride) t).ModalWideNavigationRail( (e8_2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 13: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((DefaultSingleRowTopAppBarOverride) t).SingleRowTopAppBar( (ec) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 14: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((DefaultTwoRowsTopAppBarOverride) t).TwoRowsTopAppBar( (wg) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 15: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((d5_2) t).WideNavigationRail( (Og) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 16: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                // Kind 16 needs arg to be a Function3.
                NavigationDrawerKt.DrawerPredictiveBackHandler( (t5_2) t, (Function3) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 17: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                b9_2.c( (androidx.compose.foundation.interaction.m_2) t, (w1_2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 18: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((j9_2) t).Decoration((Function2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 19: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                // Kinds 17 and 19 take the same target type but call different functions, so their
                // arg must be a w1_2 or a Function0 respectively.
                SearchBarKt.a( (androidx.compose.foundation.interaction.m_2) t, (Function0) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 20: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                Zb.DragHandleWithTooltip( (androidx.compose.foundation.layout.Z_2) t, (Function2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 21: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((Le) t).Decoration((Function2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 22: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                // Kinds 22 to 24 call three overloads of CompositionLocalProvider, picked by
                // target's type: a single ProvidedValue, an array of them, or a
                // CompositionLocalContext.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) t, (Function2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 23: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) t, (Function2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 24: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                CompositionLocalKt.CompositionLocalProvider((CompositionLocalContext) t, (Function2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 25: {
                ((Integer) p2).intValue();
                // Here the lowest bit is ORed after updateChangedFlags rather than before, so the
                // value passed on is always odd, whatever the update returns.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f) | 0x01;
                ((ComposableLambdaImpl) t).invoke(a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 26: {
                ((Integer) p2).intValue();
                int adapterState = ComposeViewAdapter.s;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                ((ComposeViewAdapter) t).a( (androidx.compose.runtime.internal.e) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 27: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                // Kind 27 hands target and the Function2 content in arg to Inspectable.
                androidx.compose.ui.tooling.j_2.Inspectable((androidx.compose.ui.tooling.h_2) t, (Function2) a, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 28: {
                int $force = (Integer) p2;
                // Same shape as kind 5: p2 is forwarded directly, flags go in first, and the
                // callee's result is returned.
                return BarcodeScanningActivity.composeScannerContent(f, (c1_2) t, (String) a, $composer, $force);
            }
            default: {
                ((Integer) p2).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(f | 0x01);
                // The default branch needs target to be a TorteTixToggleState and arg a Function1,
                // so a kind outside 0 to 28 paired with other types fails here.
                TorteTixStatusActivityKt.TorteTixToggleRow((TorteTixToggleState) t, (Function1) a, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
